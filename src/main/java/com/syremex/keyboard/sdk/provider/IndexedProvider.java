/*
 * For kind 0, builds a buffering EmitterStream over an IndexedSource tied to the owner, turns it
 * into a ConnectedStream and connects it before returning it. Any other kind returns the owner's
 * store after SdkHelpers.checkProvidesNotNull.
 */
package com.syremex.keyboard.sdk.provider;

import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.dispatch.Store;
import com.syremex.keyboard.sdk.reactive.BackpressureStrategy;
import com.syremex.keyboard.sdk.reactive.StreamBase;
import com.syremex.keyboard.sdk.streams.ConnectedStream;
import com.syremex.keyboard.sdk.streams.EmitterStream;
import com.syremex.keyboard.sdk.tasks.IndexedSource;
import com.syremex.keyboard.sdk.ui.Provider2;

public final class IndexedProvider implements Provider2 {
    public final int kind;
    public final StoreHolder owner;

    public IndexedProvider(StoreHolder storeHolder, int i) {
        this.kind = i;
        this.owner = storeHolder;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        StoreHolder storeHolder = this.owner;
        switch (i) {
            case 0:
                // getClass here makes a null owner fail with NullPointerException before the
                // source is built.
                storeHolder.getClass();
                IndexedSource source = new IndexedSource(storeHolder, 13);
                BackpressureStrategy mode = BackpressureStrategy.BUFFER;
                int bufferSize = StreamBase.defaultBufferSize;
                if (mode == null) {
                    throw new NullPointerException("mode is null");
                }
                ConnectedStream cache = new EmitterStream(source, 0, mode).toConnected();
                // connect is called before returning, so callers receive a stream that is already
                // connected and need not connect it themselves.
                cache.connect();
                return cache;
            default:
                Store store = storeHolder.store;
                SdkHelpers.checkProvidesNotNull(store);
                return store;
        }
    }
}
