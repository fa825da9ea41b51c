/*
 * Async task that reports a fixed data-collection error message together with one payload object.
 * execute takes the service from the client and calls logHealthData with the level 5, the message,
 * the payload wrapped in ObjectWrapper and two wrapped nulls.
 */
package com.syremex.keyboard.sdk.proto;

import android.os.RemoteException;
import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.dynamic.ObjectWrapper;

public final class HealthDataTask extends AsyncTask2 {

    public final ClientHolder client;
    public final String message;
    public final Object data;

    public HealthDataTask(ClientHolder clientHolder, Object obj) {
        super(clientHolder, false);

        this.client = clientHolder;
        this.message = "Error with data collection. Data lost.";

        this.data = obj;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementService measurementService = this.client.service;
        SdkHelpers.checkNotNull(measurementService);
        String str = this.message;
        Object obj = this.data;
        // A RemoteException from the service call is not caught here; it propagates out of
        // execute.
        measurementService.logHealthData(5, str, new ObjectWrapper(obj), new ObjectWrapper(null), new ObjectWrapper(null));
    }
}
