/*
 * Builds the "session:heartbeat" packet, which reports the visitor as "online" for a fixed
 * duration and gives the creation time as last activity. The nested classes map to nested JSON:
 * availability.time.for and availability.type.
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BasePacket;

import java.util.Date;

public final class HeartbeatRequest extends BasePacket {

    public static final String EVENT = "session:heartbeat";
    @com.google.gson.annotations.SerializedName("availability")
    private final Availability availability;
    @com.google.gson.annotations.SerializedName("last_active")
    private final Date lastActive;

    public HeartbeatRequest() {
        this.eventName = EVENT;
        this.availability = new Availability();
        // The time is taken when the packet is built, not when it is sent, so a packet that is
        // held back reports an older activity time.
        this.lastActive = new Date();
    }

    public static final class Availability {

        @com.google.gson.annotations.SerializedName("time")
        private final Expiry time;
        @com.google.gson.annotations.SerializedName("type")
        private final String type;

        private Availability() {
            this.time = new Expiry();
            this.type = "online";
        }

        public static final class Expiry {

            @com.google.gson.annotations.SerializedName("for")
            private final long duration;

            private Expiry() {
                // The same fixed duration is sent in every heartbeat, and nothing in this code
                // changes it.
                this.duration = 300000;
            }

        }

    }

}
