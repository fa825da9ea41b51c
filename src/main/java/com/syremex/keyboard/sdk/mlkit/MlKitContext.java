/*
 * Process-wide holder that hands out components from a runtime registry once an instance has been
 * set.
 */
package com.syremex.keyboard.sdk.mlkit;

import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.registry.ComponentRuntime;

public final class MlKitContext {
    public static MlKitContext instance;
    public static final Object lock = new Object();
    public ComponentRuntime componentRegistrar;

    public static MlKitContext getInstance() {
        synchronized (lock) {
            // Fails with the not-initialised message while no instance is set.
            SdkHelpers.checkState("MlKitContext has not been initialized", instance != null);
            MlKitContext mlKitContext = instance;
            SdkHelpers.checkNotNull(mlKitContext);
            return mlKitContext;
        }
    }

    public final Object get(Class cls) {
        // Rejects lookups through an instance that is no longer the current one, so a replaced
        // context cannot serve components.
        SdkHelpers.checkState("MlKitContext has been deleted", instance == this);
        SdkHelpers.checkNotNull(this.componentRegistrar);
        return this.componentRegistrar.get(cls);
    }
}
