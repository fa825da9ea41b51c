package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

/**
 * Represents a {@code message:update} event to send
 */
public class MessageUpdate extends im.crisp.client.internal.g.c {

    public static final String EVENT = "message:update";

    @com.syremex.keyboard.sdk.ak.b("fingerprint")
    private final long fingerprint;

    @com.syremex.keyboard.sdk.ak.b("content")
    private final im.crisp.client.internal.d.c content;

    /**
     * Only the fingerprint and new content are sent; type, origin and timestamp are not part of an
     * update.
     */
    public MessageUpdate(long fingerprint, @NonNull im.crisp.client.internal.d.c content) {
        a_3 = EVENT;
        this.fingerprint = fingerprint;
        this.content = content;
    }
}
