/*
 * Runs one of two session jobs on a MeasurementService, chosen by kind. Kind 0 stores
 * timeoutMillis as the persisted session timeout and logs it at debug level. Any other kind calls
 * reset with that time and true, then asks the session manager to fetch into a new AtomicReference
 * that this task does not keep.
 */
package com.syremex.keyboard.sdk.analytics2;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTimeoutTask implements Runnable {
    public final MeasurementService service;
    public final long timeoutMillis;
    public final int kind;

    public SessionTimeoutTask(MeasurementService service, long endTime, int mode) {
        this.kind = mode;
        this.service = service;
        this.timeoutMillis = endTime;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MeasurementService timeoutService = this.service;
                timeoutService.getStore().sessionTimeoutSetting.set(this.timeoutMillis);
                timeoutService.getLog().debug.log(Long.valueOf(this.timeoutMillis), "Session timeout duration set");
                return;
            default:
                MeasurementService resetService = this.service;
                resetService.reset(this.timeoutMillis, true);
                resetService.getSessionManager().fetchInto(new AtomicReference());
                return;
        }
    }
}
