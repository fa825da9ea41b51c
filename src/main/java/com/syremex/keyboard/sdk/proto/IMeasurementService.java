/*
 * Binder interface to a remote service: logEvent sends one named event with its time, Bundle and
 * origin, and getVersion returns an int. Both calls may throw RemoteException.
 */
package com.syremex.keyboard.sdk.proto;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMeasurementService extends IInterface {

  void logEvent(long time, Bundle bundle, String name, String origin) throws RemoteException;

  int getVersion() throws RemoteException;
}
