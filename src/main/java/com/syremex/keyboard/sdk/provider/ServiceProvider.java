/*
 * Factory over a ConnectionModule and one provider, with the index choosing the product. Index 0
 * expects a SessionData and returns its connectedStream after checkProvidesNotNull. Any other
 * index expects a RemoteConfig and builds a new SessionData from it on each call. Both branches
 * touch the module only through getClass, which throws NullPointerException if the module is null.
 */
package com.syremex.keyboard.sdk.provider;

import com.syremex.keyboard.sdk.config.RemoteConfig;
import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.dispatch.SessionData;
import com.syremex.keyboard.sdk.factory.Factory;
import com.syremex.keyboard.sdk.immutable.ConnectionModule;
import com.syremex.keyboard.sdk.inject.Provider2;
import com.syremex.keyboard.sdk.stream.ConnectedStream;

public final class ServiceProvider implements Factory {
    public final int index;
    public final ConnectionModule delegate;
    public final Provider2 dependency;


    public ServiceProvider(
            ConnectionModule delegate,
            Provider2 dependency,
            int i
    ) {
        this.index = i;
        this.delegate = delegate;
        this.dependency = dependency;
    }


    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                SessionData storage = (SessionData)
                        this.dependency.get();
                this.delegate.getClass();
                ConnectedStream metadata = storage.connectedStream;
                SdkHelpers.checkProvidesNotNull(metadata);
                return metadata;
            default:
                RemoteConfig baseSettings = (RemoteConfig)
                        this.dependency.get();
                this.delegate.getClass();
                return new SessionData(baseSettings);
        }
    }
}
