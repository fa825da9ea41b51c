package im.crisp.client.internal.packet;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.ErrorPacket;
import im.crisp.client.internal.channel.ChatMessage.Origin;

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
    @SerializedName("fingerprints")
    private List<Long> fingerprints;
    @SerializedName("website_id")
    private String websiteId;
    @SerializedName("origin")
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
