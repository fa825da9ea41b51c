/*
 * Binder interface that adds nothing to IInterface; it only gives remote objects a type.
 */
package com.syremex.keyboard.sdk.proto;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
