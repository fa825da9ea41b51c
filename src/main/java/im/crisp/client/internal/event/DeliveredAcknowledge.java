/*
 * Builds the "message:acknowledge:delivered" packet, which confirms delivery of a single chat
 * message by sending the chat origin value and a one-element fingerprint list.
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BasePacket;
import im.crisp.client.internal.channel.ChatMessage;

import java.util.Collections;
import java.util.List;

public final class DeliveredAcknowledge extends BasePacket {

    public static final String EVENT = "message:acknowledge:delivered";
    @com.google.gson.annotations.SerializedName("origin")
    private final String origin;
    @com.google.gson.annotations.SerializedName("fingerprints")
    private final List<Long> fingerprints;

    public DeliveredAcknowledge(ChatMessage message) {
        this.eventName = EVENT;
        this.origin = ChatMessage.Origin.OriginType.CHAT.getValue();
        // singletonList holds exactly one fingerprint and cannot be changed. A null message throws
        // NullPointerException here.
        this.fingerprints = Collections.singletonList(message.getFingerprint());
    }

}
