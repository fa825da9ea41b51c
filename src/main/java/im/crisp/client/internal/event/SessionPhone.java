package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

/**
 * Represents a {@code session:set_phone} event to send
 */
public final class SessionPhone extends im.crisp.client.internal.g.c {

    public static final String EVENT = "session:set_phone";

    @com.syremex.keyboard.sdk.ak.b("phone")
    private final String phone;

    /**
     * The phone number is sent as given, without format checks.
     */
    public SessionPhone(@NonNull String phone) {
        a_3 = EVENT;
        this.phone = phone;
    }
}
