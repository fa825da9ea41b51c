package im.crisp.client.internal.channel;

import com.syremex.keyboard.sdk.ak.b;

import java.util.Date;

public final class OperatorHealth {
    public enum Status {
        /** Healthy status */
        @b("healthy")
        HEALTHY,

        /** Dead status */
        @b("dead")
        DEAD
    }

    /**
     * No code here assigns health or since, so both are null unless filled in on deserialization.
     */
    @b("health")
    private Status health;

    @b("since")
    private Date since;

    /**
     * <p>
     * Gets the current health status
     *
     * @return the current status
     */
    public Status getHealth() {
        return this.health;
    }

    public Date getSince() {
        return this.since;
    }
}
