/*
 * Runs one activity lifecycle notification as a task: the constructor records which event to send,
 * the owner and the activity, and run() later forwards that event to the lifecycle callback held
 * by the owner's holder. The holder, cast to ClientHolder, goes with true to the AsyncTask2
 * constructor, and the callback is looked up only when run() executes, not when the task is built.
 */
package com.syremex.keyboard.sdk.proto;

import android.app.Activity;
import android.os.RemoteException;
import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.wrapper.ActivityWrapper;

public final class ActivityLifecycleTask extends AsyncTask2 {
    public final int kind;
    public final ClientOwner owner;
    public final Activity activity;

    public ActivityLifecycleTask(ClientOwner clientOwner, Activity activity, int i) {
        super((ClientHolder) clientOwner.holder, true);
        this.kind = i;
        // Every branch stores the same owner and activity, so kind affects only which callback
        // run() invokes.
        switch (i) {
            case 1:
                this.owner = clientOwner;
                this.activity = activity;
                return;
            case 2:
                this.owner = clientOwner;
                this.activity = activity;
                return;
            case 3:
                this.owner = clientOwner;
                this.activity = activity;
                return;
            case 4:
                this.owner = clientOwner;
                this.activity = activity;
                return;
            default:
                this.owner = clientOwner;
                this.activity = activity;
                return;
        }
    }

    @Override
    public final void run() throws RemoteException {
        int i = this.kind;
        ClientOwner clientOwner = this.owner;
        Activity activity = this.activity;
        // Kind 0 sends resumed, 1 started, 2 stopped and 3 paused; any other value, including 4 or
        // a negative number, sends destroyed.
        switch (i) {
            case 0:
                // Each branch null-checks the callback, wraps the activity in a fresh
                // ActivityWrapper and passes timestamp along; a RemoteException from the callback
                // propagates out of run().
                LifecycleCallback lifecycleCallback = ((ClientHolder) clientOwner.holder).lifecycleCallback;
                SdkHelpers.checkNotNull(lifecycleCallback);
                lifecycleCallback.onActivityResumed(new ActivityWrapper(activity), timestamp);
                return;
            case 1:
                LifecycleCallback lifecycleCallback2 = ((ClientHolder) clientOwner.holder).lifecycleCallback;
                SdkHelpers.checkNotNull(lifecycleCallback2);
                lifecycleCallback2.onActivityStarted(new ActivityWrapper(activity), timestamp);
                return;
            case 2:
                LifecycleCallback lifecycleCallback3 = ((ClientHolder) clientOwner.holder).lifecycleCallback;
                SdkHelpers.checkNotNull(lifecycleCallback3);
                lifecycleCallback3.onActivityStopped(new ActivityWrapper(activity), timestamp);
                return;
            case 3:
                LifecycleCallback lifecycleCallback4 = ((ClientHolder) clientOwner.holder).lifecycleCallback;
                SdkHelpers.checkNotNull(lifecycleCallback4);
                lifecycleCallback4.onActivityPaused(new ActivityWrapper(activity), timestamp);
                return;
            default:
                LifecycleCallback lifecycleCallback5 = ((ClientHolder) clientOwner.holder).lifecycleCallback;
                SdkHelpers.checkNotNull(lifecycleCallback5);
                lifecycleCallback5.onActivityDestroyed(new ActivityWrapper(activity), timestamp);
                return;
        }
    }
}
