package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Represents a {@code session:set_segments} event to send
 */
public final class SessionSegments extends im.crisp.client.internal.g.c {

    public static final String EVENT = "session:set_segments";

    @com.syremex.keyboard.sdk.ak.b("segments")
    private final List<String> segments;

    /**
     * The list is kept by reference; changes made before sending appear in the payload.
     */
    public SessionSegments(@NonNull List<String> segments) {
        a_3 = EVENT;
        this.segments = segments;
    }
}
