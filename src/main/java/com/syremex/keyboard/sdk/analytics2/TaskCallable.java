/*
 * Wraps one deferred call as a Callable chosen by mode. Modes 0 to 3 run the handler engine's
 * readiness check, check its local store, then return a query on that store with the three
 * strings. Modes 0 and 2 query entries, and modes 1 and 3 query records. Mode 4 sends the bundle
 * to a remote service in one synchronous binder transaction and returns null.
 */
package com.syremex.keyboard.sdk.analytics2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;

import com.syremex.keyboard.sdk.ipc.ParcelHelper;
import com.syremex.keyboard.sdk.ipc.RemoteService;
import com.syremex.keyboard.sdk.ipc.RemoteServiceProxy;
import com.syremex.keyboard.sdk.remote.ActivityCallbackBinder;
import com.syremex.keyboard.sdk.remote.CallbackReceiver;
import com.syremex.keyboard.sdk.remote.RemoteServiceClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {

   /**
    * The first constructor sets this to the caller's value and the second sets it to 4. call()
    * sends any value outside 0 to 3 to the remote branch.
    */
   public final int mode;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final Object arg4;

   // Modes 0 to 3: store queries through the service handler
   public TaskCallable(ServiceHandler handler, String str, String str2, String str3, int mode) {
      this.mode = mode;
      // The handler is stored in arg4 so the three query strings keep arg1 to arg3 in order.
      this.arg4 = handler;
      this.arg1 = str;
      this.arg2 = str2;
      this.arg3 = str3;
   }

   // Mode 4: remote service call with a result receiver
   public TaskCallable(RemoteServiceClient client, Bundle bundle, Activity activity, CallbackReceiver receiver) {
      this.mode = 4;
      this.arg1 = client;
      this.arg2 = bundle;
      this.arg3 = activity;
      this.arg4 = receiver;
   }

   @Override
   public final Object call() throws RemoteException {
      switch (mode) {
         case 0: {
            ServiceHandler handler = (ServiceHandler) arg4;
            handler.engine.checkReady();
            LocalStore store = handler.engine.store;
            MeasurementEngine.requireInitialized(store);
            return store.queryEntries((String) arg1, (String) arg2, (String) arg3);
         }
         case 1: {
            ServiceHandler handler = (ServiceHandler) arg4;
            handler.engine.checkReady();
            LocalStore store = handler.engine.store;
            MeasurementEngine.requireInitialized(store);
            return store.queryRecords((String) arg1, (String) arg2, (String) arg3);
         }
         case 2: {
            ServiceHandler handler = (ServiceHandler) arg4;
            handler.engine.checkReady();
            LocalStore store = handler.engine.store;
            MeasurementEngine.requireInitialized(store);
            return store.queryEntries((String) arg1, (String) arg2, (String) arg3);
         }
         case 3: {
            ServiceHandler handler = (ServiceHandler) arg4;
            handler.engine.checkReady();
            LocalStore store = handler.engine.store;
            MeasurementEngine.requireInitialized(store);
            return store.queryRecords((String) arg1, (String) arg2, (String) arg3);
         }
         default: {
            RemoteServiceClient client = (RemoteServiceClient) arg1;
            Bundle bundle = (Bundle) arg2;
            Activity activity = (Activity) arg3;
            // The CallbackReceiver given to the constructor must also be a ResultReceiver, or this
            // cast throws ClassCastException.
            ResultReceiver receiver = (ResultReceiver) arg4;
            RemoteService service = client.service;
            String packageName = client.context.getPackageName();
            // The binder holds the activity only through a WeakReference, so it does not by itself
            // keep the activity from being garbage collected.
            ActivityCallbackBinder binder = new ActivityCallbackBinder(new WeakReference<>(activity), receiver);
            // The service must be a RemoteServiceProxy, since its parcel and remote binder are
            // used directly.
            RemoteServiceProxy proxy = (RemoteServiceProxy) service;
            Parcel data = proxy.obtainParcel();
            data.writeInt(12);
            data.writeString(packageName);
            int marker = ParcelHelper.MARKER;
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
            data.writeStrongBinder(binder);
            Parcel reply = Parcel.obtain();

            try {
               // Flag 0 makes this a blocking two-way call. readException then rethrows any
               // exception the remote side wrote into the reply.
               proxy.remote.transact(1201, data, reply, 0);
               reply.readException();
            } finally {
               // Both parcels are recycled even when transact or readException throws.
               data.recycle();
               reply.recycle();
            }
            // Nothing from the reply is returned; only its exception status is read.
            return null;
         }
      }
   }
}
