/*
 * Captures an event's arguments so that MeasurementService.handleEvent can run later, on whatever
 * thread runs this Runnable. run passes every argument through unchanged.
 */
package com.syremex.keyboard.sdk.analytics2;

import android.os.Bundle;

public final class DeferredEventTask implements Runnable {
    public final boolean isRealtime;
    public final MeasurementService service;
    public final String eventName;
    public final boolean isInternal;
    public final boolean isDefaultEvent;
    public final long timestamp;
    public final String origin;
    public final String referrer;
    public final Bundle params;

    /**
     * The boolean parameters are given as realtime, default, internal, and run hands them on in
     * that same order.
     */
    public DeferredEventTask(MeasurementService service, String eventName, String origin, long timestamp, Bundle params, boolean isRealtime, boolean isDefaultEvent, boolean isInternal) {
        super();
        this.service = service;
        this.eventName = eventName;
        this.origin = origin;
        this.timestamp = timestamp;
        this.params = params;
        this.isRealtime = isRealtime;
        this.isDefaultEvent = isDefaultEvent;
        this.isInternal = isInternal;
        // This is the only constructor, so handleEvent always receives a null referrer from this
        // task.
        this.referrer = null;
    }

    @Override
    public final void run() {
        this.service.handleEvent(this.eventName, this.origin, this.timestamp, this.params, this.isRealtime, this.isDefaultEvent, this.isInternal, this.referrer);
    }
}
