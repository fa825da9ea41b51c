package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

/**
 * Represents a {@code session:set_data} event to send
 */
public final class SessionData extends im.crisp.client.internal.g.c {

    public static final String EVENT = "session:set_data";

    @com.syremex.keyboard.sdk.ak.b("data")
    private final com.syremex.keyboard.sdk.zj.v data;

    public SessionData(@NonNull com.syremex.keyboard.sdk.zj.v data) {
        a_3 = EVENT;
        this.data = data;
    }
}
