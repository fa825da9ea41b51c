/*
 * Packages one of three measurement-service calls as a deferred task. The constructor that is used
 * sets kind, and execute later switches on kind, casting owner, payload and callback back to the
 * types that constructor stored. Kind 0 asks for max user properties for a string, kind 1 forwards
 * an activity-created event with a filtered saved state, and kind 2 forwards an
 * activity-save-state event to a BundleReceiver. Each branch reads the service from the
 * ClientHolder only when it runs and checks that it is not null before calling it.
 */
package com.syremex.keyboard.sdk.proto;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.wrapper.WrappedObject;

public final class ActivityCallbackTask extends AsyncTask2 {
    /**
     * Chooses the branch in execute and cancel, and so fixes how owner, payload and callback must
     * be cast; the four fields only make sense together.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object callback;

    /**
     * Kind 1: the owner is the lifecycle handler, the payload is the saved-state bundle (it may be
     * null), and the activity sits in the callback slot.
     */
    public ActivityCallbackTask(ActivityLifecycleHandler lifecycleHandler, Bundle bundle, Activity activity) {
        super((ClientHolder) lifecycleHandler.client, true);
        this.kind = 1;
        this.owner = lifecycleHandler;
        this.payload = bundle;
        this.callback = activity;
    }

    /**
     * Kind 2: unlike kind 1, the activity is the payload and the receiver that gets the saved
     * state is the callback.
     */
    public ActivityCallbackTask(ActivityLifecycleHandler lifecycleHandler, Activity activity, BundleReceiver bundleReceiver) {
        super((ClientHolder) lifecycleHandler.client, true);
        this.kind = 2;
        this.owner = lifecycleHandler;
        this.payload = activity;
        this.callback = bundleReceiver;
    }

    public ActivityCallbackTask(ClientHolder clientHolder, String str, BundleReceiver bundleReceiver) {
        super(clientHolder, true);
        this.kind = 0;
        this.owner = clientHolder;
        this.payload = str;
        this.callback = bundleReceiver;
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                ((BundleReceiver) this.callback).setBundle(null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void execute() throws RemoteException {
        switch (this.kind) {
            case 0:
                MeasurementService measurementService = ((ClientHolder) this.owner).service;
                SdkHelpers.checkNotNull(measurementService);
                measurementService.getMaxUserProperties((String) this.payload, (BundleReceiver) this.callback);
                return;
            case 1:
                ClientHolder clientHolder = (ClientHolder) ((ActivityLifecycleHandler) this.owner).client;
                Bundle bundle = (Bundle) this.payload;
                Bundle bundle2 = null;
                // Only the screen service entry of the saved state is passed on.
                if (bundle != null) {
                    // A non-null saved state always yields a new bundle, which is empty if the
                    // screen service entry is missing or is not itself a Bundle; a null saved
                    // state is passed on as null.
                    bundle2 = new Bundle();
                    if (bundle.containsKey("com.google.app_measurement.screen_service")) {
                        Object obj = bundle.get("com.google.app_measurement.screen_service");
                        if (obj instanceof Bundle) {
                            bundle2.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
                        }
                    }
                }
                MeasurementService measurementService2 = clientHolder.service;
                SdkHelpers.checkNotNull(measurementService2);
                Activity activity = (Activity) this.callback;
                measurementService2.onActivityCreated(new WrappedObject(activity), bundle2, this.noOwner);
                return;
            default:
                // Kind 2, the only other value the constructors set.
                MeasurementService measurementService3 = ((ClientHolder) ((ActivityLifecycleHandler) this.owner).client).service;
                SdkHelpers.checkNotNull(measurementService3);
                Activity activity2 = (Activity) this.payload;
                measurementService3.onActivitySaveInstanceState(new WrappedObject(activity2), (BundleReceiver) this.callback, this.noOwner);
                return;
        }
    }
}
