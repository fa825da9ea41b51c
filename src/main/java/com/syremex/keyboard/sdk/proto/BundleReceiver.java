/*
 * Lets one thread block until a binder transaction delivers a Bundle, and then read a typed value
 * from that Bundle. onTransactInternal reads the Bundle from transaction code 1 and passes it to
 * setBundle. setBundle stores it in bundleRef, sets received and wakes a waiter. waitForBundle
 * waits on the same bundleRef monitor for up to the given milliseconds. Because received is set
 * under that monitor, a waiter that arrives after delivery skips the wait entirely.
 */
package com.syremex.keyboard.sdk.proto;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleReceiver extends InterfaceStub implements BundleListener {
    public boolean received;
    public final AtomicReference bundleRef = new AtomicReference();

    public BundleReceiver() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    /**
     * Returns null for a null bundle or a missing entry. A value of the wrong type is logged with
     * both class names, and the ClassCastException is rethrown.
     */
    public static Object castBundleValue(Bundle bundle, Class cls) {
        if (bundle != null) {
            Object obj = bundle.get("");
            if (obj != null) {
                try {
                    return cls.cast(obj);
                } catch (ClassCastException e) {
                    String name = obj.getClass().getCanonicalName();
                    Log.w("", String.format("Unexpected object type. Expected, Received: %s, %s", cls.getCanonicalName(), name), e);
                    throw e;
                }
            }
        }
        return null;
    }

    public final Bundle waitForBundle(long j) {
        Bundle bundle;
        synchronized (this.bundleRef) {
            // Waits at most once, and wait(0) waits with no time limit. On timeout or a spurious
            // wakeup it falls through and returns whatever bundleRef holds, which may be null. An
            // interrupt returns null.
            if (!this.received) {
                try {
                    this.bundleRef.wait(j);
                } catch (InterruptedException unused) {
                    return null;
                }
            }
            bundle = (Bundle) this.bundleRef.get();
        }
        return bundle;
    }

    @Override
    public final void setBundle(Bundle bundle) {
        synchronized (this.bundleRef) {
            try {
                this.bundleRef.set(bundle);
                this.received = true;
            } finally {
                // Notifying in finally wakes the waiter even if storing the bundle throws.
                this.bundleRef.notify();
            }
        }
    }

    public final String waitForString(long j) {
        Bundle waitForBundle = waitForBundle(j);
        return (String) castBundleValue(waitForBundle, String.class);
    }

    @Override
    public final boolean onTransactInternal(int i, Parcel parcel, Parcel parcel2) {
        // Any other transaction code is reported as unhandled by returning false.
        if (i != 1) {
            return false;
        }
        Bundle bundle = (Bundle) ParcelUtil.createTypedObject(parcel, Bundle.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        setBundle(bundle);
        parcel2.writeNoException();
        return true;
    }
}
