/*
 * Holds one DispatchStore in a final field set by the constructor.
 */
package com.syremex.keyboard.sdk.provider;

import com.syremex.keyboard.sdk.dispatch.DispatchStore;

public final class StoreHolder {
    public final DispatchStore store;



    public StoreHolder(final DispatchStore error) {
        this.store = error;
    }
}
