package im.crisp.client.internal.packet;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.ErrorPacket;
import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.data.MessageContent;

/**
 * <b>Private</b> Class {@code MessageUpdatedPacket} representing packet related to the
 * edited message object. Is in the form of: {@link #EVENT_NAME}.
 */

public class MessageUpdatedPacket extends ErrorPacket {

    public static final String EVENT_NAME = "message:updated";

    /**
     * Only fingerprint and content are carried by this packet.
     */
    @SerializedName("fingerprint")
    private long fingerprint;
    @SerializedName("content")
    @NonNull
    private MessageContent content;

    //--------------
    //  CONSTRUCTOR
    //--------------

    // Blank constructor, only sets the event name
    public MessageUpdatedPacket() {
        // Fields stay at their defaults: fingerprint 0 and content null.
        this.eventName = EVENT_NAME;
    }

    /**
     * The argument order is fingerprint then content, unlike the content-first order of the other
     * message packets.
     */
    public MessageUpdatedPacket(long fingerprint, @NonNull MessageContent content) {
        this();
        this.content = content;
        this.fingerprint = fingerprint;
    }

    //--------------
    //  CONVERTERS
    //--------------

    /**
     * Create a message updated packet from a {@link ChatMessage} object.
     *
     * @param message The {@link ChatMessage} object to get data from.
     * @return Newly created message updated packet.
     */

    public static MessageUpdatedPacket fromMessage(@NonNull ChatMessage message) {
        // Takes only the fingerprint and content from the message. All other message fields are
        // dropped.
        return new MessageUpdatedPacket(
                message.getFingerprint(),
                message.getContent());
    }

    //-----------
    //  GETTERS
    //-----------

    /**
     * Obtain the {@code MessageContent} object from current message updated packet.
     *
     * @return Current message updated content.
     */

    @NonNull
    public final MessageContent getContent() {
        return this.content;
    }

    /**
     * Obtain the fingerprint from current message updated packet.
     *
     * @return Fingerprint as a {@code long}.
     */

    public final long getFingerprint() {
        return this.fingerprint;
    }

}
