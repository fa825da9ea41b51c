package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

/**
 * Represents a {@code session:set_email} event to send
 */
public final class SessionEmail extends im.crisp.client.internal.g.c {

    public static final String EVENT = "session:set_email";

    @com.syremex.keyboard.sdk.ak.b("email")
    private final String email;

    /**
     * The email is sent as given, without validation or trimming.
     */
    public SessionEmail(@NonNull String email) {
        a_3 = EVENT;
        this.email = email;
    }
}
