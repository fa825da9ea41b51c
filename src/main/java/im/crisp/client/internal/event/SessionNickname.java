/*
 * Packet for session:set_nickname holding one nickname string, stored unchanged and serialized by
 * Gson under the nickname key.
 */
package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

/**
 * Represents a {@code session:set_nickname} event to send
 */
public final class SessionNickname extends im.crisp.client.internal.base.BasePacket {

    public static final String EVENT = "session:set_nickname";

    @com.google.gson.annotations.SerializedName("nickname")
    private final String nickname;

    public SessionNickname(@NonNull String nickname) {
        eventName = EVENT;
        this.nickname = nickname;
    }
}
