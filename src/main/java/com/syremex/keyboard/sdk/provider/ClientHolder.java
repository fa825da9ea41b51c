/*
 * Holds a StorageClient built from the given StorageBackend and an ErrorListener; ClientProvider
 * reads both fields to serve them.
 */
package com.syremex.keyboard.sdk.provider;

import com.syremex.keyboard.sdk.dispatch.StorageClient;
import com.syremex.keyboard.sdk.listeners.ErrorListener;
import com.syremex.keyboard.sdk.storage.StorageBackend;

public final class ClientHolder {

    public final StorageClient store;
    public final ErrorListener logger;

    public ClientHolder(final StorageBackend storage, final ErrorListener errorStream) {
        this.store = new StorageClient(storage);
        this.logger = errorStream;
    }
}
