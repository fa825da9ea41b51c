/*
 * Fetches user properties from the SessionManager's connected MeasurementService and publishes the
 * list through a shared AtomicReference, then notifies any thread waiting on that reference. A
 * missing service or a RemoteException yields an empty list rather than leaving the result unset.
 */
package com.syremex.keyboard.sdk.analytics2;

import android.os.RemoteException;
import android.text.TextUtils;

import com.syremex.keyboard.sdk.di.SdkHelpers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetchTask implements Runnable {
    public final String appId;
    public final String origin;
    public final boolean includeInternal;
    public final UserPropertyListener listener;
    public final AtomicReference resultHolder;
    public final String propertyName;
    public final SessionManager owner;

    /**
     * This constructor sets appId to null; origin, propertyName, listener and includeInternal come
     * from the caller.
     */
    public UserPropertiesFetchTask(SessionManager sessionManager, AtomicReference atomicReference, String str, String str2, UserPropertyListener userPropertyListener, boolean z) {
        this.owner = sessionManager;
        this.resultHolder = atomicReference;
        this.appId = null;
        this.origin = str;
        this.propertyName = str2;
        this.listener = userPropertyListener;
        this.includeInternal = z;
    }

    @Override
    public final void run() {
        // The whole fetch runs while holding the reference's monitor, which the notify in finally
        // requires; a waiting thread must wait on this same object.
        synchronized (this.resultHolder) {
            try {
                MeasurementService measurementService = this.owner.service;
                if (measurementService != null) {
                    List list;
                    // An empty appId queries through the listener, which must be non-null;
                    // otherwise the app-scoped query is used.
                    if (TextUtils.isEmpty(this.appId)) {
                        SdkHelpers.checkNotNull(this.listener);
                        list = measurementService.queryUserProperties(this.origin, this.propertyName, this.includeInternal, this.listener);
                    } else {
                        list = measurementService.queryAppUserProperties(this.appId, this.origin, this.propertyName, this.includeInternal);
                    }
                    this.resultHolder.set(list);
                    // Only a successful query marks the session active.
                    this.owner.markActive();
                } else {
                    this.owner.getLogger().error.logArgs("(legacy) Failed to get user properties; not connected to service", Logger2.wrapId(this.appId), this.origin, this.propertyName);
                    // When there is no service, the error is logged and an empty list is set so
                    // that the waiting thread still gets a result.
                    this.resultHolder.set(Collections.emptyList());
                }
            } catch (RemoteException e) {
                this.owner.getLogger().error.logArgs("(legacy) Failed to get user properties; remote exception", Logger2.wrapId(this.appId), this.origin, e);
                this.resultHolder.set(Collections.emptyList());
            } finally {
                // notify also runs when the query throws something other than RemoteException, and
                // in that case no result is set.
                this.resultHolder.notify();
            }
        }
    }
}
