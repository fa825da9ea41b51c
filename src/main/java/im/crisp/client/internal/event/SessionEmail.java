/*
 * Packet for session:set_email holding one email string, which the constructor stores unchanged
 * and Gson serializes under the email key.
 */
package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

/**
 * Represents a {@code session:set_email} event to send
 */
public final class SessionEmail extends im.crisp.client.internal.base.BasePacket {

    public static final String EVENT = "session:set_email";

    @com.google.gson.annotations.SerializedName("email")
    private final String email;

    public SessionEmail(@NonNull String email) {
        eventName = EVENT;
        this.email = email;
    }
}
