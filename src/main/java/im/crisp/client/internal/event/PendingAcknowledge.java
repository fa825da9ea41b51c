package im.crisp.client.internal.event;

import im.crisp.client.internal.base.RequestPacket;
import im.crisp.client.internal.channel.Message2;

import java.util.Collections;
import java.util.List;

public final class PendingAcknowledge extends RequestPacket {

    public static final String EVENT = "message:acknowledge:pending";
    @com.syremex.keyboard.sdk.ak.b("origin")
    private final String origin;
    @com.syremex.keyboard.sdk.ak.b("fingerprints")
    private final List<Long> fingerprints;

    /**
     * Acknowledges exactly one message, by its fingerprint. The origin is always CHAT, and the
     * list cannot be modified.
     */
    public PendingAcknowledge(Message2 message) {
        this.eventName = EVENT;
        this.origin = Message2.Origin.OriginType.CHAT.getValue();
        this.fingerprints = Collections.singletonList(message.getFingerprint());
    }

}
