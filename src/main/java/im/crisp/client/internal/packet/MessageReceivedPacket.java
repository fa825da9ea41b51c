package im.crisp.client.internal.packet;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.ErrorPacket;
import im.crisp.client.internal.channel.Author;
import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.channel.ChatMessage.MessageType;
import im.crisp.client.internal.channel.ChatMessage.Origin;
import im.crisp.client.internal.channel.ChatMessage.SenderRole;
import im.crisp.client.internal.channel.Website;
import im.crisp.client.internal.data.MessageContent;

import java.util.Date;
import java.util.List;

/**
 * <b>Private</b> Class {@code MessageReceivedPacket} representing packet related to the
 * message object. Is in the form of: {@link #EVENT_NAME}.
 */

public final class MessageReceivedPacket extends ErrorPacket {

    public static final String EVENT_NAME = "message:received";

    /**
     * A primitive long, so it is 0 rather than null when absent.
     */
    @SerializedName("fingerprint")
    private long fingerprint;
    @SerializedName("origin")
    @NonNull
    private Origin origin;
    @SerializedName("from")
    @NonNull
    private SenderRole from;
    @SerializedName("content")
    @NonNull
    private MessageContent content;
    @SerializedName("preview")
    private List<Website> preview;
    @SerializedName("type")
    @NonNull
    private MessageType type;
    @SerializedName("user")
    @NonNull
    private Author user;
    @SerializedName("timestamp")
    @NonNull
    private Date timestamp;
    @SerializedName("is_me")
    private boolean isMe;
    @SerializedName("read")
    private boolean read;

    //--------------
    //  CONSTRUCTOR
    //--------------

    // Blank constructor, only sets the event name
    public MessageReceivedPacket() {
        // Leaves every other field at its default, so the NonNull fields are null until they are
        // filled.
        this.eventName = EVENT_NAME;
    }

    /**
     * Parameters follow the order of the ChatMessage constructor used by toMessage, not the field
     * declaration order.
     */
    public MessageReceivedPacket(@NonNull MessageContent content, long fingerprint, @NonNull SenderRole from, boolean isMe, @NonNull Origin origin,
                                 List<Website> preview, @NonNull Date timestamp, @NonNull MessageType type, boolean read, @NonNull Author user) {
        // Chained so the event name is set before the fields.
        this();
        this.content = content;
        this.fingerprint = fingerprint;
        this.from = from;
        this.isMe = isMe;
        this.origin = origin;
        this.preview = preview;
        this.timestamp = timestamp;
        this.type = type;
        this.read = read;
        this.user = user;
    }

    //--------------
    //  CONVERTERS
    //--------------

    /**
     * Create a message packet from a {@link ChatMessage} object.
     *
     * @param message The {@link ChatMessage} object to get data from.
     * @return Newly created message packet.
     */

    public static MessageReceivedPacket fromMessage(@NonNull ChatMessage message) {
        // Copies the message fields one to one: getType2 feeds type and isFromMe feeds isMe.
        // preview is passed by reference.
        return new MessageReceivedPacket(
                message.getContent(),
                message.getFingerprint(),
                message.getFrom(),
                message.isFromMe(),
                message.getOrigin(),
                message.getPreview(),
                message.getTimestamp(),
                message.getType(),
                message.isRead(),
                message.getUser());
    }

    /**
     * Create a message {@code Object} based on current message packet.
     *
     * @return Current message {@code Object}.
     */

    public final ChatMessage toMessage() {
        // The reverse of fromMessage. The same object references, including the preview list, go
        // into the new ChatMessage.
        return new ChatMessage(this.content,
                this.fingerprint,
                this.from,
                this.isMe,
                this.origin,
                this.preview,
                this.timestamp,
                this.type,
                this.read,
                this.user);
    }

}
