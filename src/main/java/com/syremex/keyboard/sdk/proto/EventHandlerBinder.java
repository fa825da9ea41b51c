/*
 * Binder interface for an event handler; it adds no methods to IInterface.
 */
package com.syremex.keyboard.sdk.proto;

import android.os.IInterface;

public interface EventHandlerBinder extends IInterface {
}
