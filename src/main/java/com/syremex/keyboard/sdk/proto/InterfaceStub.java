/*
 * Base for binder service stubs. It registers itself as the local implementation of the given
 * descriptor and returns itself as the binder. onTransact checks the caller's interface token
 * before it passes the call to the subclass's onTransactInternal.
 */
package com.syremex.keyboard.sdk.proto;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub extends Binder implements IInterface {
    public InterfaceStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean handled;
        // Codes above the user range go to the system handler; the rest must carry this interface's token
        if (i > 16777215) {
            handled = super.onTransact(i, parcel, parcel2, i2);
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        // System codes the base Binder did not handle and checked user-range codes both land here;
        // the subclass returns whether it recognised the code.
        return onTransactInternal(i, parcel, parcel2);
    }

    public abstract boolean onTransactInternal(int i, Parcel parcel, Parcel parcel2) throws RemoteException;
}
