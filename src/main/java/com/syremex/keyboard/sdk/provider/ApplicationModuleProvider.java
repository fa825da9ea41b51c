/*
 * Factory that builds a new ApiClient on every get call from a ServiceComponents holder and three
 * injected providers. The Application and the ClientConfig are resolved from their providers at
 * call time. The client and tracker come straight from the holder.
 */
package com.syremex.keyboard.sdk.provider;

import android.app.Application;

import com.syremex.keyboard.sdk.dispatch.ApiClient;
import com.syremex.keyboard.sdk.dispatch.ClientConfig;
import com.syremex.keyboard.sdk.factory.Factory;
import com.syremex.keyboard.sdk.inject.Provider2;
import com.syremex.keyboard.sdk.injection.ProviderSwitch;

public final class ApplicationModuleProvider implements Factory {
    public final Provider2 applicationSource;
    public final ServiceComponents holder;
    public final Provider2 settingsSource;
    public final Provider2 configSource;


    public ApplicationModuleProvider(
            ServiceComponents module,
            Provider2 cpSource,
            ProviderSwitch aSrc,
            ProviderSwitch cfgSrc
    ) {
        this.holder = module;
        this.settingsSource = cpSource;
        this.applicationSource = aSrc;
        this.configSource = cfgSrc;
    }


    @Override
    public final Object get() {
        // The settings provider itself, not its value, is passed to ApiClient, so resolving that
        // dependency is left to ApiClient.
        Provider2 context = this.settingsSource;
        Application application = (Application) applicationSource.get();
        ClientConfig config = (ClientConfig)
                this.configSource.get();
        ServiceComponents component = this.holder;
        return new ApiClient(context,
                component.client,
                application,
                component.tracker,
                config);
    }
}
