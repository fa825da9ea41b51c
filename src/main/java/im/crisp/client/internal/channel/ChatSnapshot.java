/*
 * Holds a chat's message list and state as read from JSON. getMessages never returns null: a
 * missing list gives an immutable empty list, and any other list is passed through
 * ChatMessage.filterNulls.
 */
package im.crisp.client.internal.channel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public final class ChatSnapshot {
    @SerializedName("message")
    private List<ChatMessage> messages;

    @SerializedName("state")
    @NonNull
    private ChatState state;

    @NonNull
    public final List<ChatMessage> getMessages() {
        return (this.messages != null) ? ChatMessage.filterNulls(this.messages) : Collections.emptyList();
    }

    @NonNull
    public ChatState getState() {
        return this.state;
    }
}
