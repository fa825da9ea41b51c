package im.crisp.client.internal.channel;

import com.syremex.keyboard.sdk.ak.b;

/**
 * Only the mean is exposed. The count is stored but never read here.
 */
public final class TimingStats {
    @b("mean")
    private long mean;

    @b("count")
    private int count;

    public final long getMean() {
        return this.mean;
    }
}
