/*
 * Packet for session:set_avatar that carries one avatar URL, set once in the constructor and
 * serialized by Gson under the avatar key.
 */
package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

import java.net.URL;

/**
 * Represents a {@code session:set_avatar} event to send
 */
public final class SessionAvatar extends im.crisp.client.internal.base.BasePacket {

    public static final String EVENT = "session:set_avatar";

    @com.google.gson.annotations.SerializedName("avatar")
    private final URL avatar;

    public SessionAvatar(@NonNull URL avatar) {
        eventName = EVENT;
        this.avatar = avatar;
    }
}
