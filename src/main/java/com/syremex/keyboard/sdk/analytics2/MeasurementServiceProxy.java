/*
 * Sends each MeasurementServiceApi call to a remote service over the IBinder given at
 * construction, one Binder transaction per call. Every method takes a fresh parcel from
 * obtainData, writes its arguments in a fixed order and sends it with its own integer code; the
 * receiver reads fields back in the order written, so each method's write order and code must stay
 * matched to the service. Methods with a result use transactForReply, copy the reply's contents
 * into new objects and then recycle the reply; methods without one use transact.
 */
package com.syremex.keyboard.sdk.analytics2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.syremex.keyboard.sdk.ipc.BaseProxy;
import com.syremex.keyboard.sdk.proto.ParcelUtil;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BaseProxy implements MeasurementServiceApi {
    public MeasurementServiceProxy(IBinder binder) {
        // The descriptor string names the remote interface, and both ends must agree on it.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 2);
    }

    @Override
    public final List getEventsWithBundle(Bundle bundle, AppInfoParcel appInfo) throws RemoteException {
        Parcel data = obtainData();
        // appInfo goes before bundle, the reverse of the parameter order; the service reads fields
        // by position, so swapping these lines changes what it receives.
        ParcelUtil.writeTyped(data, appInfo);
        ParcelUtil.writeTyped(data, bundle);
        Parcel reply = transactForReply(data, 24);
        // createTypedArrayList builds a new list from the reply, or returns null if the service
        // wrote a null list, so the result stays valid after recycle.
        ArrayList result = reply.createTypedArrayList(BundleEventParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void logEvent(LoggedEventParcel event, AppInfoParcel appInfo) throws RemoteException {
        Parcel data = obtainData();
        // event is written before appInfo, matching the parameter order, unlike
        // getEventsWithBundle.
        ParcelUtil.writeTyped(data, event);
        ParcelUtil.writeTyped(data, appInfo);
        transact(data, 1);
    }

    @Override
    public final List getConditionalUserProperties(String first, String second, AppInfoParcel appInfo) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(first);
        data.writeString(second);
        ParcelUtil.writeTyped(data, appInfo);
        // The reply is read as EventParcel entries, the same type
        // getConditionalUserPropertiesFiltered returns.
        Parcel reply = transactForReply(data, 16);
        ArrayList result = reply.createTypedArrayList(EventParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void performUpload(AppInfoParcel appInfo) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeTyped(data, appInfo);
        transact(data, 4);
    }

    @Override
    public final byte[] getBatchBytes(LoggedEventParcel event, String first) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeTyped(data, event);
        data.writeString(first);
        Parcel reply = transactForReply(data, 9);
        // createByteArray returns null if the service wrote a null array.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final List getUserProperties(String first, String second, String third, boolean flag) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        ClassLoader classLoader = ParcelUtil.CLASS_LOADER;
        // The flag is sent as an int, 1 for true and 0 for false, the usual Parcel encoding of a
        // boolean.
        data.writeInt(flag ? 1 : 0);
        Parcel reply = transactForReply(data, 15);
        // The reply is read as UserPropertyParcel entries; this call sends no AppInfoParcel.
        ArrayList result = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setUserProperty(UserPropertyParcel userProperty, AppInfoParcel appInfo) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeTyped(data, userProperty);
        ParcelUtil.writeTyped(data, appInfo);
        transact(data, 2);
    }

    @Override
    public final void setConditionalUserProperty(EventParcel eventParcel, AppInfoParcel appInfo) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeTyped(data, eventParcel);
        ParcelUtil.writeTyped(data, appInfo);
        transact(data, 12);
    }

    @Override
    public final String getAppInstanceId(AppInfoParcel appInfo) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeTyped(data, appInfo);
        Parcel reply = transactForReply(data, 11);
        // readString yields null if the service wrote a null string.
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final void registerApp(AppInfoParcel appInfo) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeTyped(data, appInfo);
        transact(data, 6);
    }

    @Override
    public final DiagnosticInfoParcel getDiagnosticInfo(AppInfoParcel appInfo) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeTyped(data, appInfo);
        Parcel reply = transactForReply(data, 21);
        // The typed object is built from the reply through DiagnosticInfoParcel.CREATOR before the
        // reply is recycled.
        DiagnosticInfoParcel diagnosticInfo = (DiagnosticInfoParcel) ParcelUtil.readTyped(reply, DiagnosticInfoParcel.CREATOR);
        reply.recycle();
        return diagnosticInfo;
    }

    @Override
    public final List getUserPropertiesIncludeInternal(String first, String second, boolean flag, AppInfoParcel appInfo) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(first);
        data.writeString(second);
        ClassLoader classLoader = ParcelUtil.CLASS_LOADER;
        // Same int encoding as getUserProperties, but appInfo follows the flag, so the two layouts
        // are not interchangeable.
        data.writeInt(flag ? 1 : 0);
        ParcelUtil.writeTyped(data, appInfo);
        Parcel reply = transactForReply(data, 14);
        ArrayList result = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void disableAnalytics(AppInfoParcel appInfo) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeTyped(data, appInfo);
        transact(data, 20);
    }

    @Override
    public final void setSessionTimestamp(long timestamp, String first, String second, String third) throws RemoteException {
        Parcel data = obtainData();
        // The timestamp is written as a long ahead of the three strings; no AppInfoParcel is sent.
        data.writeLong(timestamp);
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        transact(data, 10);
    }

    @Override
    public final List getConditionalUserPropertiesFiltered(String first, String second, String third) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        // Three strings with no AppInfoParcel, answered with EventParcel entries under its own
        // code.
        Parcel reply = transactForReply(data, 17);
        ArrayList result = reply.createTypedArrayList(EventParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void resetDatabase(AppInfoParcel appInfo) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeTyped(data, appInfo);
        transact(data, 18);
    }

    @Override
    public final void setConsent(Bundle bundle, AppInfoParcel appInfo) throws RemoteException {
        Parcel data = obtainData();
        // bundle goes before appInfo here, whereas getEventsWithBundle writes appInfo first.
        ParcelUtil.writeTyped(data, bundle);
        ParcelUtil.writeTyped(data, appInfo);
        transact(data, 19);
    }
}
