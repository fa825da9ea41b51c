/*
 * Factory that returns one of ClientHolder's two objects, chosen by the index fixed at
 * construction. Index 0 yields the StorageClient and any other value yields the ErrorListener.
 * Each call returns the same held instance after passing it through checkProvidesNotNull.
 */
package com.syremex.keyboard.sdk.provider;

import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.dispatch.StorageClient;
import com.syremex.keyboard.sdk.factory.Factory;
import com.syremex.keyboard.sdk.listeners.ErrorListener;

public final class ClientProvider implements Factory {

    public final int index;
    public final ClientHolder holder;

    public ClientProvider(ClientHolder holder,
        int i) {
        this.index = i;
        this.holder = holder;
    }
    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                StorageClient storage = holder.store;
                SdkHelpers.checkProvidesNotNull(storage);
                return storage;
            default:
                ErrorListener logger = holder.logger;
                SdkHelpers.checkProvidesNotNull(logger);
                return logger;
        }
    }
}
