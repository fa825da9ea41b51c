/*
 * Base class for Binder stubs that check the interface token of each incoming call and pass the
 * call to a subclass hook chosen by the kind set at construction. The constructor registers this
 * object as the local interface. Kinds 0 and 1, and any value other than 2, use the caller's
 * descriptor, while kind 2 uses a fixed callback descriptor. onTransact routes kind 1 to
 * dispatchTransaction and every other kind to dispatchOther.
 */
package com.syremex.keyboard.sdk.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TransactionStub extends Binder implements IInterface {
    public final int kind;

    public abstract boolean dispatchTransaction(int i, Parcel data, Parcel reply);

    /**
     * This default returns false, so for kinds other than 1 a call counts as unhandled unless a
     * subclass overrides this hook.
     */
    public boolean dispatchOther(int i, Parcel data, Parcel reply) {
        return false;
    }

    public TransactionStub(String descriptor, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
            default:
                attachInterface(this, descriptor);
                return;
            case 1:
                attachInterface(this, descriptor);
                return;
            case 2:
                attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
                return;
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int i = this.kind;
        // Codes above the user transaction range go to the default Binder handling first.
        if (code <= 16777215) {
            // enforceInterface reads the token from data and throws SecurityException when it does
            // not match the registered descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        if (i == 0) {
            return dispatchOther(code, data, reply);
        }
        if (i != 1) {
            return dispatchOther(code, data, reply);
        }
        return dispatchTransaction(code, data, reply);
    }
}
