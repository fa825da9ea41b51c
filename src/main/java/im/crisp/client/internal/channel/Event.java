/*
 * Gives events a start or stop kind read from JSON, plus nested holders for a timestamp and for an
 * excerpt; ComposeMessages uses the timestamp holder.
 */
package im.crisp.client.internal.channel;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public abstract class Event {
    @SerializedName("type")
    private Kind type;

    public enum Kind {
        @SerializedName("start")
        START,
        @SerializedName("stop")
        STOP
    }

    public static final class EventTimestamp {
        @SerializedName("timestamp")
        private Date timestamp;

    }

    public static final class EventExcerpt {
        @SerializedName("excerpt")
        private String excerpt;


    }
}
