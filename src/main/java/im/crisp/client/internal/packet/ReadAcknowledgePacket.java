package im.crisp.client.internal.packet;

import com.syremex.keyboard.sdk.ak.b;

import im.crisp.client.internal.base.ErrorPacket;
import im.crisp.client.internal.channel.Message2.Origin;

import java.util.List;

/**
 * <b>Private</b> Class {@code ReadAcknowledgePacket} representing packet related to the
 * acknowledgement event. Is in the form of: {@link #EVENT_NAME}.
 */

public final class ReadAcknowledgePacket extends ErrorPacket {

    public static final String EVENT_NAME = "message:acknowledge:read:send";

    /**
     * Longs, matching the long fingerprint of the message packets.
     */
    @b("fingerprints")
    private List<Long> fingerprints;
    @b("website_id")
    private String websiteId;
    @b("origin")
    private Origin origin;

    //--------------
    //  CONSTRUCTOR
    //--------------

    // This is a pure constructor, not available publicly
    private ReadAcknowledgePacket() {
        // Private, so no code here builds this packet. Only the fingerprints have a getter.
        this.eventName = EVENT_NAME;
    }

    //------------
    //  GETTERS
    //------------

    /**
     * Obtain the message fingerprints to acknowledge.
     *
     * @return Message fingerprint {@code List<Long>} value.
     */

    public final List<Long> getFingerprints() {
        return this.fingerprints;
    }

}
