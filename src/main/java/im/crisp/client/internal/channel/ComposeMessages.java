/*
 * Maps a compose event's timestamp along with its messages. The getter never returns null: a
 * missing list gives an immutable empty list, and any other list goes through
 * ChatMessage.filterNulls.
 */
package im.crisp.client.internal.channel;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public final class ComposeMessages {
    @SerializedName("compose")
    private Event.EventTimestamp compose;

    @SerializedName("messages")
    private List<ChatMessage> messages;

    public final List<ChatMessage> getMessages() {
        return (this.messages != null) ? ChatMessage.filterNulls(this.messages) : Collections.emptyList();
    }
}
