/*
 * Packet for session:event that sends a list of SessionEvent entries in one message; the
 * constructor keeps the caller's list itself, so changes made to it before serialization appear in
 * the packet.
 */
package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

import im.crisp.client.data.SessionEvent;

import java.util.List;

/**
 * Represents a {@code session:event} event
 *
 * @see SessionEvent
 */
public final class SessionEvents extends im.crisp.client.internal.base.BasePacket {

    public static final String EVENT = "session:event";

    @com.google.gson.annotations.SerializedName("events")
    private final List<SessionEvent> events;

    public SessionEvents(@NonNull List<SessionEvent> events) {
        eventName = EVENT;
        this.events = events;
    }
}
