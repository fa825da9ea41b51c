/*
 * Supplies an AppConfig that pairs the Application from appProvider with one of three fixed file
 * names chosen by kind. Kind 0 selects the eligible-campaigns cache file, kind 1 the impressions
 * store file, and any other value the rate-limit store file. get delegates to createCache, so each
 * call builds a new AppConfig.
 */
package com.syremex.keyboard.sdk.provider;

import android.app.Application;

import com.syremex.keyboard.sdk.dispatch.AppConfig;
import com.syremex.keyboard.sdk.inject.InstanceProvider;
import com.syremex.keyboard.sdk.storage.StorageModule;
import com.syremex.keyboard.sdk.ui.Provider2;

public final class CacheFileProvider implements Provider2 {
    public final int kind;
    public final StorageModule settings;
    public final InstanceProvider appProvider;

    public CacheFileProvider(StorageModule storageModule, InstanceProvider instanceProvider, int i) {
        this.kind = i;
        this.settings = storageModule;
        this.appProvider = instanceProvider;
    }

    public final AppConfig createCache() {
        switch (this.kind) {
            case 0:
                InstanceProvider provider = this.appProvider;
                // The provider must return an Application, or this cast throws ClassCastException.
                Application application = (Application) provider.get();
                // Calling getClass acts as a null check: a null settings module throws
                // NullPointerException before any AppConfig is built.
                this.settings.getClass();
                return new AppConfig("fiam_eligible_campaigns_cache_file", application);
            case 1:
                InstanceProvider provider1 = this.appProvider;
                Application application2 = (Application) provider1.get();
                this.settings.getClass();
                return new AppConfig("fiam_impressions_store_file", application2);
            default:
                InstanceProvider provider2 = this.appProvider;
                Application application3 = (Application) provider2.get();
                this.settings.getClass();
                return new AppConfig("rate_limit_store_file", application3);
        }
    }

    @Override
    public final Object get() {
        // All three branches call createCache, which repeats the switch on kind to choose the file
        // name.
        switch (this.kind) {
            case 0:
                return createCache();
            case 1:
                return createCache();
            default:
                return createCache();
        }
    }
}
