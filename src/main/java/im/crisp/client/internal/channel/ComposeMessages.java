package im.crisp.client.internal.channel;

import com.syremex.keyboard.sdk.ak.b;

import java.util.Collections;
import java.util.List;

public final class ComposeMessages {
    @b("compose")
    private Event.EventTimestamp compose;

    @b("messages")
    private List<Message2> messages;

    public final List<Message2> getMessages() {
        // Never returns null. A missing list becomes an empty list, otherwise null entries are
        // filtered out.
        return (this.messages != null) ? Message2.filterNulls(this.messages) : Collections.emptyList();
    }
}
