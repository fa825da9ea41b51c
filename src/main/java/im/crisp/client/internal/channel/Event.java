package im.crisp.client.internal.channel;

import com.syremex.keyboard.sdk.ak.b;

import java.util.Date;

/**
 * Holds only the event kind, START or STOP. The nested holders each carry one field and have no
 * accessor.
 */
public abstract class Event {
    @b("type")
    private Kind type;

    public enum Kind {
        @b("start")
        START,
        @b("stop")
        STOP
    }

    public static final class EventTimestamp {
        @b("timestamp")
        private Date timestamp;

    }

    public static final class EventExcerpt {
        @b("excerpt")
        private String excerpt;


    }
}
