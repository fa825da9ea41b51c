/*
 * Packet for session:set_segments carrying a list of segment names, stored as the caller's own
 * list and serialized by Gson under segments.
 */
package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Represents a {@code session:set_segments} event to send
 */
public final class SessionSegments extends im.crisp.client.internal.base.BasePacket {

    public static final String EVENT = "session:set_segments";

    @com.google.gson.annotations.SerializedName("segments")
    private final List<String> segments;

    public SessionSegments(@NonNull List<String> segments) {
        eventName = EVENT;
        this.segments = segments;
    }
}
