/*
 * Maps a mean and a count from JSON; only the mean is exposed.
 */
package im.crisp.client.internal.channel;

import com.google.gson.annotations.SerializedName;

public final class TimingStats {
    @SerializedName("mean")
    private long mean;

    @SerializedName("count")
    private int count;

    public final long getMean() {
        return this.mean;
    }
}
