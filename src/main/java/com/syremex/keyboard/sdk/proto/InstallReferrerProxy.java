/*
 * Wraps an IBinder as a BinderProxy tied to a fixed remote interface descriptor, passing 2 to the
 * base constructor.
 */
package com.syremex.keyboard.sdk.proto;

import android.os.IBinder;
import com.syremex.keyboard.sdk.ipc.BinderProxy;

public final class InstallReferrerProxy extends BinderProxy implements RemoteInterface
{
    public InstallReferrerProxy(final IBinder binder) {
        super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 2);
    }
}
