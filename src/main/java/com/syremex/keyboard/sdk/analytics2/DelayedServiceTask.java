/*
 * Runnable that carries a timestamp to a DelayedTarget, with mode selecting how the target is
 * treated.
 */
package com.syremex.keyboard.sdk.analytics2;

public final class DelayedServiceTask implements Runnable {
    public final int mode;
    public final DelayedTarget target;
    public final long timestamp;

    public DelayedServiceTask(DelayedTarget target, long timestamp, int mode) {
        this.mode = mode;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int i = this.mode;
        long j = this.timestamp;
        DelayedTarget delayedTarget = this.target;
        switch (i) {
            // Mode 0 requires the target to be a ServiceTarget and passes it the timestamp.
            case 0:
                ((ServiceTarget) delayedTarget).handleDelay(j);
                return;
            // Every other mode requires a MeasurementManager whose host is a MeasurementContext;
            // the time is recorded first, and pendingTask is cleared only after that.
            default:
                MeasurementManager measurementManager = (MeasurementManager) delayedTarget;
                MeasurementContext measurementContext = (MeasurementContext) measurementManager.host;
                measurementContext.getTimeTracker().recordTime(j);
                measurementManager.pendingTask = null;
                return;
        }
    }
}
