/*
 * Runnable that the pause path posts with a delay; when the handler fires it, it hands itself to
 * the tracker's worker queue, wrapped in an IndexedRunnable with code 18.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.activation2.ActivationStorage;
import com.syremex.keyboard.sdk.callbacks.IndexedRunnable;

public final class ActivityPausedTask implements Runnable {
    public final ActivationStorage owner;
    public final long pausedTime;
    public final long startTime;

    public ActivityPausedTask(ActivationStorage owner, long startTime, long pausedTime) {
        super();
        this.owner = owner;
        this.startTime = startTime;
        this.pausedTime = pausedTime;
    }

    @Override
    public final void run() {
        ActivationStorage storage = this.owner;
        ((ActivityTracker) storage.secondary).getWorker().enqueue(new IndexedRunnable(this, 18));
    }
}
