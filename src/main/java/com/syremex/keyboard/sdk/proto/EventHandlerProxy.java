/*
 * Client-side binder proxy that sends event calls to another process through BaseProxy
 * transactions. getVersion sends transaction code 2 and reads an int from the reply. logEvent
 * packs its arguments and sends transaction code 1.
 */
package com.syremex.keyboard.sdk.proto;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.syremex.keyboard.sdk.df.BaseProxy;

public final class EventHandlerProxy extends BaseProxy implements EventHandlerService {

    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 2);
    }

    @Override
    public int getVersion() throws RemoteException {
        // Code 2 carries no arguments, and the int is read from the reply before the parcel is
        // recycled.
        Parcel parcel = transactForReply(obtainData(), 2);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public void logEvent(long timestamp, Bundle params, String origin, String name) throws RemoteException {
        Parcel parcel = obtainData();
        // The receiving side reads in this order: origin, name, the bundle, then the timestamp.
        // Reordering these writes breaks the call.
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelUtil.writeParcelable(parcel, params);
        parcel.writeLong(timestamp);
        transactAndRecycle(parcel, 1);
    }
}
