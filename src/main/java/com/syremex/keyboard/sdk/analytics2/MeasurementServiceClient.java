/*
 * Client that binds to the measurement service. It gives its ServiceClient parent the descriptor,
 * start action and minimum version, and turns a connected binder into a MeasurementService.
 */
package com.syremex.keyboard.sdk.analytics2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.syremex.keyboard.sdk.availability.AvailabilityChecker;
import com.syremex.keyboard.sdk.client.ConnectionSupervisor;
import com.syremex.keyboard.sdk.client.ServiceClient;

public final class MeasurementServiceClient extends ServiceClient {
    public MeasurementServiceClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, ConnectionCallbacks failureCallbacks) {
        super(context, looper, ConnectionSupervisor.getInstance(context), AvailabilityChecker.INSTANCE, 93, connectionCallbacks, failureCallbacks, null);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields a null interface instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        // queryLocalInterface returns the local object only when the service lives in this
        // process. Otherwise the binder is wrapped in a MeasurementServiceProxy for cross-process
        // calls.
        return localInterface instanceof MeasurementService ? (MeasurementService) localInterface : new MeasurementServiceProxy(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }
}
