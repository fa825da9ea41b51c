/*
 * Queues packets through add and later hands them to ChatActions.resend in the order they were
 * added. Callbacks.execute drains the queue, so each queued packet is resent once.
 */
package im.crisp.client.internal.tasks;

import androidx.annotation.NonNull;

import im.crisp.client.internal.base.BasePacket;

import java.util.ArrayList;
import java.util.List;

/** The visitor's packets sent before the session was joined; they go out once it is. */
public final class VisitorActions {

    private final List<BasePacket> pending = new ArrayList<>();

    synchronized void add(@NonNull BasePacket packet) {
        pending.add(packet);
    }

    private synchronized List<BasePacket> drain() {
        // Copies then clears under the lock, so resending runs outside it and a packet added
        // meanwhile waits for the next drain.
        List<BasePacket> packets = new ArrayList<>(pending);
        pending.clear();
        return packets;
    }

    public static final class Callbacks {

        private Callbacks() {
        }

        public static void execute(@NonNull VisitorActions actions) {
            ChatActions chatActions = ChatActions.getInstance();
            for (BasePacket packet : actions.drain()) {
                chatActions.resend(packet);
            }
        }
    }
}
