/*
 * Singleton Supplier that wraps a new SgtmFlags in a LazySupplier at construction; get returns the
 * holder's value as SgtmFlagsHolder.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.supplier.LazySupplier;
import com.syremex.keyboard.sdk.supplier.Supplier;

public final class SgtmFlagProvider implements Supplier {
    public static final SgtmFlagProvider INSTANCE = new SgtmFlagProvider();

    public final LazySupplier holder;

    public SgtmFlagProvider() {
        LazySupplier lazySupplier;
        SgtmFlags sgtmFlags = new SgtmFlags();
        lazySupplier = new LazySupplier(sgtmFlags);
        this.holder = lazySupplier;
    }

    @Override
    public final Object get() {
        return (SgtmFlagsHolder) this.holder.value;
    }
}
