/*
 * Factory over a ServiceComponents holder whose index picks the product. Index 0 returns the held
 * AppInstance and index 1 the held DataCache, each passed through checkProvidesNotNull. Any other
 * index builds a new EventSource from the holder's client on every call, so only indices 0 and 1
 * hand out shared instances.
 */
package com.syremex.keyboard.sdk.provider;

import com.syremex.keyboard.sdk.app.AppInstance;
import com.syremex.keyboard.sdk.cache.DataCache;
import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.dispatch.EventSource;
import com.syremex.keyboard.sdk.factory.Factory;

public final class ComponentProvider implements Factory {

    public final ServiceComponents holder;
    public final int index;


    public ComponentProvider(
            ServiceComponents holder,
            int i
    ) {
        this.index = i;
        this.holder = holder;
    }


    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                AppInstance metaClient = this.holder.client;
                SdkHelpers.checkProvidesNotNull(metaClient);
                return metaClient;
            case 1:
                DataCache metaCache = this.holder.cache;
                SdkHelpers.checkProvidesNotNull(metaCache);
                return metaCache;
            default:
                ServiceComponents holder = this.holder;
                return new EventSource(holder.client);
        }
    }
}
