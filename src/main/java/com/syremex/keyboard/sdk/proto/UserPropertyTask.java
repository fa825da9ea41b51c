/*
 * Async task with two modes chosen by constructor. Mode 0 asks the service for user properties and
 * passes a BundleReceiver to take the reply. Mode 1 sets one user property to a string value
 * wrapped in ObjectWrapper. In both modes execute reads the service from the client first. cancel
 * matters only in mode 0, where it hands the receiver a null bundle.
 */
package com.syremex.keyboard.sdk.proto;

import android.os.RemoteException;
import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.dynamic.ObjectWrapper;

public final class UserPropertyTask extends AsyncTask2 {
    public final int mode;
    public final ClientHolder client;
    public final String propertyName;
    public final String appId;
    /**
     * Holds the String value in mode 1 and the BundleReceiver in mode 0; execute and cancel cast
     * it by mode.
     */
    public final Object payload;
    public final boolean includeInternal;

    public UserPropertyTask(ClientHolder clientHolder, String str, String str1) {
        super(clientHolder, true);
        this.mode = 1;
        this.client = clientHolder;
        this.propertyName = str;
        // Mode 1 always sends this fixed appId and includeInternal true.
        this.appId = "";
        this.payload = str1;
        this.includeInternal = true;
    }

    public UserPropertyTask(ClientHolder clientHolder, String str, String str2, boolean includeInternal, BundleReceiver bundleReceiver) {
        super(clientHolder, true);
        this.mode = 0;
        this.client = clientHolder;
        this.propertyName = str;
        this.appId = str2;
        this.includeInternal = includeInternal;
        this.payload = bundleReceiver;
    }

    @Override
    public final void execute() throws RemoteException {
        // A RemoteException from either service call propagates out of execute.
        switch (mode) {
            case 0: {
                MeasurementService measurementService = this.client.service;
                SdkHelpers.checkNotNull(measurementService);
                measurementService.getUserProperties(this.propertyName, this.appId, this.includeInternal, (BundleReceiver) this.payload);
                break;
            }
            default: {
                MeasurementService service = this.client.service;
                SdkHelpers.checkNotNull(service);
                String propertyName = this.propertyName;
                String appId = this.appId;
                Object payload = this.payload;
                service.setUserProperty(propertyName, appId, new ObjectWrapper(payload), this.includeInternal, timestamp);
            }
        }
    }

    @Override
    public final void cancel() {
        // Mode 0 answers the receiver with null so that it still gets a reply on cancel; mode 1
        // has nothing to undo.
        switch (mode) {
            case 0: {
                ((BundleReceiver) this.payload).setBundle(null);
                return;
            }
            default: {
                return;
            }
        }
    }
}
