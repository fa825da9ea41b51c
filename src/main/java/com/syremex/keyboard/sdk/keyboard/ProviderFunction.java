/*
 * Hands out one keyboard dependency from a KeyboardDependencies object as a no-argument function,
 * with the type code fixed at construction choosing which. Type 0 gives the extension manager
 * provider's TopBarController, 1 the KeyboardController, 2 the service controller provider's
 * KeyboardManager, and any other value SharedPreferences. Nothing is cached here; each invoke()
 * calls the provider's get() again.
 */
package com.syremex.keyboard.sdk.keyboard;

import co.quavinia.syremex.core.keyboard.KeyboardController;
import co.quavinia.syremex.core.keyboard.KeyboardDependencies;
import co.quavinia.syremex.core.keyboard.KeyboardManager;
import co.quavinia.syremex.core.topbar.extensions.TopBarController;

import com.syremex.keyboard.sdk.functions.LambdaBase;
import com.syremex.keyboard.sdk.util.ContextUtils;

import kotlin.jvm.functions.Function0;

public final class ProviderFunction extends LambdaBase implements Function0 {
    // Selects which dependency this function supplies.
    public final int type;
    public final KeyboardDependencies module;

    public ProviderFunction(KeyboardDependencies keyboardDependencies, int type) {
        super(0);
        this.type = type;
        this.module = keyboardDependencies;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        KeyboardDependencies keyboardDependencies = this.module;
        switch (i) {
            case 0:
                return (TopBarController) keyboardDependencies.extensionManagerProvider.get();
            case 1:
                return (KeyboardController) keyboardDependencies.keyboardControllerProvider.get();
            case 2:
                return (KeyboardManager) keyboardDependencies.serviceControllerProvider.get();
            // Opens the "engineDataPersistence" preferences in mode 0, Context.MODE_PRIVATE, on
            // the context resolved through ContextUtils.
            default:
                return ContextUtils.resolveContext(keyboardDependencies.context).getSharedPreferences("engineDataPersistence", 0);
        }
    }
}
