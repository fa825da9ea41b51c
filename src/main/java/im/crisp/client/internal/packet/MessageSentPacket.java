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
 * <b>Private</b> Class {@code MessageSentPacket} representing packet related to the
 * "{@link #EVENT_NAME}" event.
 */

public final class MessageSentPacket extends ErrorPacket {

    public static final String EVENT_NAME = "message:sent";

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
    public MessageSentPacket() {
        // Only the event name is set. The NonNull fields stay null until they are filled.
        this.eventName = EVENT_NAME;
    }

    /**
     * Same parameter order as the ChatMessage constructor in toMessage, which differs from the field
     * declaration order.
     */
    public MessageSentPacket(@NonNull MessageContent content, long fingerprint, @NonNull SenderRole from, boolean isMe, @NonNull Origin origin,
                             List<Website> preview, @NonNull Date timestamp, @NonNull MessageType type, boolean read, @NonNull Author user) {
        // Chained first so eventName is always set.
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

    public static MessageSentPacket fromMessage(@NonNull ChatMessage message) {
        // Maps getType2 to type and isFromMe to isMe. The lists and objects are shared, not
        // copied.
        return new MessageSentPacket(
                message.getContent(),
                message.getFingerprint(),
                message.getFrom(),
                message.isFromMe(),
                message.getOrigin(),
                message.getPreview(),
                message.getTimestamp(),
                message.getType(),
                message.isRead(),
                message.getUser()
        );
    }

    /**
     * Create a message {@code Object} based on current message packet.
     *
     * @return Current message {@code Object}.
     */

    public ChatMessage toMessage() {
        // Mirrors fromMessage, so a round trip keeps every field, passing the same references.
        return new ChatMessage(this.content,
                this.fingerprint,
                this.from,
                this.isMe,
                this.origin,
                this.preview,
                this.timestamp,
                this.type,
                this.read,
                this.user
        );
    }

}
