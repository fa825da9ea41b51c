package im.crisp.client.internal.channel;

import androidx.annotation.NonNull;

import com.syremex.keyboard.sdk.ak.b;

import java.util.Collections;
import java.util.List;

public final class ChatSnapshot {
    @b("message")
    private List<Message2> messages;

    @b("state")
    @NonNull
    private ChatState state;

    @NonNull
    public final List<Message2> getMessages() {
        // Never returns null: a missing list becomes an empty list. getState returns its field
        // unchecked.
        return (this.messages != null) ? Message2.filterNulls(this.messages) : Collections.emptyList();
    }

    @NonNull
    public ChatState getState() {
        return this.state;
    }
}
