package im.crisp.client.internal.channel;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class OperatorHealth {
    public enum Status {
        /** Healthy status */
        @SerializedName("healthy")
        HEALTHY,

        /** Dead status */
        @SerializedName("dead")
        DEAD
    }

    /**
     * No code here assigns health or since, so both are null unless filled in on deserialization.
     */
    @SerializedName("health")
    private Status health;

    @SerializedName("since")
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
