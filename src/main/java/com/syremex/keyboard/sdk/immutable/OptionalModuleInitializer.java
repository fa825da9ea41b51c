/*
 * On construction, logs the app version, makes sure the shared state exists, and queues two
 * background reads. If the given name is the key of a one-entry map, it also requests the matching
 * optional module.
 */
package com.syremex.keyboard.sdk.immutable;

import android.content.Context;

import com.syremex.keyboard.sdk.base.BackgroundTask;
import com.syremex.keyboard.sdk.mlkit.CommonUtils;
import com.syremex.keyboard.sdk.mlkit.InstanceIdManager;
import com.syremex.keyboard.sdk.mlkit.MlHandler;
import com.syremex.keyboard.sdk.modules.ModuleInstaller;
import com.syremex.keyboard.sdk.runtime.DeferredCall;

import java.util.HashMap;

public final class OptionalModuleInitializer {

    /**
     * The one-entry map from optional module name to the identifier passed to ModuleInstaller.
     */
    public static final SingletonImmutableMap MODULE_MAP;
    public final String moduleName;

    static {
        // The key and value sit side by side in the array that the singleton map expects, and the
        // getClass calls reject nulls.
        Object[] objArr = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        objArr[0].getClass();
        objArr[1].getClass();
        MODULE_MAP = new SingletonImmutableMap(objArr);
    }

    public OptionalModuleInitializer(Context context, InstanceIdManager instanceIdManager, String str) {
        new HashMap();
        new HashMap();
        context.getPackageName();
        CommonUtils.logAppVersion(context);
        // Lazily create the shared instance once.
        synchronized (SharedState.class) {
            if (SharedState.instance == null) {
                SharedState.instance = new SharedState();
            }
        }
        this.moduleName = str;
        // Both tasks go to the handler's background reads instead of running inside the
        // constructor.
        MlHandler.getInstance().doReadInBackground(new DeferredCall(this, 3));
        MlHandler.getInstance().doReadInBackground(new BackgroundTask(instanceIdManager, 1));
        // Only the single mapped name triggers a request, and the mapped value is passed as the
        // module identifier.
        if (MODULE_MAP.containsKey(str)) {
            ModuleInstaller.requestModule(context, (String) MODULE_MAP.get(str), false);
        }
    }
}
