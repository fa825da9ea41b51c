package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

import im.crisp.client.data.SessionEvent;

import java.util.List;

/**
 * Represents a {@code session:event} event
 *
 * @see SessionEvent
 */
public final class SessionEvents extends im.crisp.client.internal.g.c {

    public static final String EVENT = "session:event";

    @com.syremex.keyboard.sdk.ak.b("events")
    private final List<SessionEvent> events;

    /**
     * The list is kept by reference, so changes made before serialisation appear in the payload.
     */
    public SessionEvents(@NonNull List<SessionEvent> events) {
        a_3 = EVENT;
        this.events = events;
    }
}
