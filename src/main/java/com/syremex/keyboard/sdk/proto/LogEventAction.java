/*
 * Deferred task that logs one event through the owner's MeasurementService when run. The
 * constructor always sets timestampMillis to null and isInternal to true. Because of that, run
 * takes the event time from the inherited timestamp field.
 */
package com.syremex.keyboard.sdk.proto;

import android.os.Bundle;
import android.os.RemoteException;

import com.syremex.keyboard.sdk.di.SdkHelpers;

public final class LogEventAction extends AsyncTask2 {
    public final ClientHolder owner;
    public final String eventName;
    public final Long timestampMillis;
    public final String eventOrigin;
    public final boolean isInternal;
    public final boolean isPersistent;
    public final Bundle eventParams;

    public LogEventAction(ClientHolder clientHolder, String str, String str2, Bundle bundle, boolean z) {
        super(clientHolder, true);
        this.owner = clientHolder;
        this.timestampMillis = null;
        this.eventName = str;
        this.eventOrigin = str2;
        this.eventParams = bundle;
        this.isPersistent = z;
        this.isInternal = true;
    }

    @Override
    public final void run() throws RemoteException {
        Long l = this.timestampMillis;
        // When timestampMillis is null, the event time falls back to the timestamp field inherited
        // from AsyncTask2.
        long eventTime = l == null ? this.timestamp : l.longValue();
        // The service is read from the owner when the task runs, not when it is created.
        MeasurementService measurementService = this.owner.service;
        SdkHelpers.checkNotNull(measurementService);
        measurementService.logEvent(this.eventName, this.eventOrigin, this.eventParams, this.isPersistent, this.isInternal, eventTime);
    }
}
