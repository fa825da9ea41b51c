/*
 * Packet for session:set_phone holding one phone string, stored unchanged and serialized by Gson
 * under the phone key.
 */
package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

/**
 * Represents a {@code session:set_phone} event to send
 */
public final class SessionPhone extends im.crisp.client.internal.base.BasePacket {

    public static final String EVENT = "session:set_phone";

    @com.google.gson.annotations.SerializedName("phone")
    private final String phone;

    public SessionPhone(@NonNull String phone) {
        eventName = EVENT;
        this.phone = phone;
    }
}
