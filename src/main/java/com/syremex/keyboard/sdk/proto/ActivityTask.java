/*
 * Runs one of three calls on the client's measurement service, chosen by an integer kind fixed at
 * construction: reading conditional user properties into a receiver, clearing one conditional user
 * property, or setting the current screen for an activity. The first constructor always builds the
 * screen case, and the second takes the kind together with a matching argument. In the read case,
 * onFailure hands the receiver a null bundle, so its caller still gets an answer.
 */
package com.syremex.keyboard.sdk.proto;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.wrapper.ObjectWrapper;

public final class ActivityTask extends AsyncTask2 {

    public final int kind;

    public final ClientHolder client;

    /**
     * Holds a BundleReceiver for kind 0, a Bundle for kind 1 and an Activity for any other kind;
     * execute casts it to match, so a mismatched type fails with ClassCastException.
     */
    public final Object argument;

    public final String primaryName;

    public final String secondaryName;

    public ActivityTask(ClientHolder clientHolder, Activity activity, String str, String str2) {
        super(clientHolder, true);
        // Kind 2 falls to the default branch in execute, the current-screen call, and onFailure
        // does nothing for it.
        this.kind = 2;
        this.client = clientHolder;
        this.argument = activity;
        this.primaryName = str;
        this.secondaryName = str2;
    }

    @Override
    public final void execute() throws RemoteException {
        switch (this.kind) {
            case 0:
                MeasurementService measurementService = this.client.service;
                SdkHelpers.checkNotNull(measurementService);
                measurementService.getConditionalUserProperties(this.primaryName, this.secondaryName, (BundleReceiver) this.argument);
                break;
            case 1:
                MeasurementService measurementService2 = this.client.service;
                SdkHelpers.checkNotNull(measurementService2);
                measurementService2.clearConditionalUserProperty(this.primaryName, this.secondaryName, (Bundle) this.argument);
                break;
            default:
                MeasurementService measurementService3 = this.client.service;
                SdkHelpers.checkNotNull(measurementService3);
                // The activity is wrapped in an ObjectWrapper before being passed on, and the
                // timestamp comes from the base task.
                Activity activity = (Activity) this.argument;
                measurementService3.setCurrentScreen(new ObjectWrapper(activity), this.primaryName, this.secondaryName, this.timestamp);
                break;
        }
    }

    @Override
    public final void onFailure() {
        switch (this.kind) {
            case 0:
                ((BundleReceiver) this.argument).setBundle(null);
                break;
        }
    }

    /**
     * General constructor for the read and clear calls; the caller must pair the kind with the
     * argument type that execute casts to.
     */
    public ActivityTask(ClientHolder clientHolder, String str, String str2, Object obj, int i) {
        super(clientHolder, true);
        this.kind = i;
        this.client = clientHolder;
        this.primaryName = str;
        this.secondaryName = str2;
        this.argument = obj;
    }
}
