/*
 * Bundles an AppInstance, a DataCache and a RequestContext in final fields set once by the
 * constructor. ComponentProvider, MultiProvider and ApplicationModuleProvider read these fields to
 * build or hand out their products.
 */
package com.syremex.keyboard.sdk.provider;

import com.syremex.keyboard.sdk.app.AppInstance;
import com.syremex.keyboard.sdk.cache.DataCache;
import com.syremex.keyboard.sdk.request.RequestContext;

public final class ServiceComponents {
    public ServiceComponents(
            AppInstance client,
            DataCache cache,
            RequestContext tracker
    ) {
        this.client = client;
        this.cache = cache;
        this.tracker = tracker;
    }

    public final AppInstance client;
    public final DataCache cache;
    public final RequestContext tracker;

}
