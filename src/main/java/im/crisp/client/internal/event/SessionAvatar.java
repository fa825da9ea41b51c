package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

import java.net.URL;

/**
 * Represents a {@code session:set_avatar} event to send
 */
public final class SessionAvatar extends im.crisp.client.internal.g.c {

    public static final String EVENT = "session:set_avatar";

    @com.syremex.keyboard.sdk.ak.b("avatar")
    private final URL avatar;

    public SessionAvatar(@NonNull URL avatar) {
        a_3 = EVENT;
        this.avatar = avatar;
    }
}
