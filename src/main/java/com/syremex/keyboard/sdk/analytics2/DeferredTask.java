/*
 * Runs one of three deferred jobs chosen by taskType. Type 0 applies a consent bundle to a
 * MeasurementService, but only when no Google app id is set. Type 1 processes a payload on a
 * MeasurementManager, clears its pending payload and queues follow-up work on the session manager.
 * Any other type waits until timeMillis and then runs the Runnable held in argument.
 */
package com.syremex.keyboard.sdk.analytics2;

import android.os.Bundle;
import android.text.TextUtils;

import com.syremex.keyboard.sdk.errors.ErrorHandler;
import com.syremex.keyboard.sdk.tasks2.DispatchRunnable;
import com.syremex.keyboard.sdk.timing.TimeSource;

import java.util.concurrent.TimeUnit;

public final class DeferredTask implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;
    public final long timeMillis;

    /**
     * Arguments arrive as (argument, target), the reverse of field order. Type 0 needs target to
     * be a Bundle and argument a MeasurementService, and other non-1 types need a TimeSource and a
     * Runnable.
     */
    public DeferredTask(Object argument, Object target, long time, int type) {
        super();
        this.taskType = type;
        this.argument = argument;
        this.target = target;
        this.timeMillis = time;
    }

    /**
     * Fixes the type at 1, so run takes the payload branch.
     */
    public DeferredTask(MeasurementManager owner, EventPayload payload, long time) {
        this.taskType = 1;
        this.target = owner;
        this.argument = payload;
        this.timeMillis = time;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                Bundle eventData = (Bundle) this.target;
                MeasurementService service = (MeasurementService) this.argument;
                // TextUtils.isEmpty treats null as empty, so a missing or blank app id applies the
                // bundle with source 0 at timeMillis.
                if (TextUtils.isEmpty(service.getIdentityStore().getGoogleAppId())) {
                    service.applyConsentBundle(eventData, 0, this.timeMillis);
                } else {
                    service.getLog().info.log("Using developer consent only; google app id found");
                }
                break;
            }
            case 1: {
                MeasurementManager owner = (MeasurementManager) this.target;
                // Process the payload, clear it, then queue follow-up work on the session manager.
                owner.processPayload((EventPayload) this.argument, false, this.timeMillis);
                owner.pendingPayload = null;
                SessionManager sessions = owner.getSessionManager();
                sessions.checkOnWorkerThread();
                sessions.checkReady();
                sessions.submit(new DispatchRunnable(sessions, 26, null));
                break;
            }
            default: {
                TimeSource clock = (TimeSource) this.target;
                clock.getClass();
                // now is the current wall time in milliseconds.
                long now = TimeUnit.MILLISECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
                // For example, a timeMillis 5000 ms ahead sleeps 5000 ms, while a past or equal
                // time runs the Runnable at once.
                if (this.timeMillis > now) {
                    try {
                        Thread.sleep(this.timeMillis - now);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and returns, so the Runnable is skipped when
                        // the wait is interrupted.
                        Thread.currentThread().interrupt();
                        ErrorHandler.handle(e);
                        return;
                    }
                }
                ((TimeSource) this.target).getClass();
                ((Runnable) this.argument).run();
            }
        }
    }
}
