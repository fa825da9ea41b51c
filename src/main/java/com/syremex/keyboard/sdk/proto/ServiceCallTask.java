/*
 * Async task that forwards one call to the MeasurementService held by a ClientHolder. It picks the
 * call by kind and passes the stored payload.
 */
package com.syremex.keyboard.sdk.proto;

import android.os.Bundle;
import android.os.RemoteException;

import com.syremex.keyboard.sdk.di.SdkHelpers;

public final class ServiceCallTask extends AsyncTask2 {
    public final int kind;
    public final Object payload;
    public final ClientHolder service;

    public ServiceCallTask(ClientHolder serviceConnection, Object payload, int kind) {
        super(serviceConnection, true);
        this.kind = kind;
        this.service = serviceConnection;
        this.payload = payload;
    }

    @Override // com.syremex.keyboard.sdk.proto.AsyncTask2
    public final void execute() throws RemoteException {
        // Kind 0 sends the payload as a Bundle for setConditionalUserProperty; any other kind
        // registers the payload as a MeasurementEventListener. A payload of the wrong type fails
        // with ClassCastException.
        switch (this.kind) {
            case 0:
                MeasurementService measurementService = this.service.client;
                SdkHelpers.checkNotNull(measurementService);
                measurementService.setConditionalUserProperty((Bundle) this.payload, enabled);
                return;
            default:
                MeasurementService measurementService2 = this.service.client;
                SdkHelpers.checkNotNull(measurementService2);
                measurementService2.registerOnMeasurementEventListener((MeasurementEventListener) this.payload);
                return;
        }
    }
}
