/*
 * Exposes one shared Marker4 value through INSTANCE, held in a LazySupplier built over a new
 * ProviderSource.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.common.LazySupplier;
import com.syremex.keyboard.sdk.common.Supplier;

public final class ProviderHolder2 implements Supplier {
    public static final ProviderHolder2 INSTANCE = new ProviderHolder2();
    public final LazySupplier holder;

    public ProviderHolder2() {
        ProviderSource providerSource = new ProviderSource();
        this.holder = new LazySupplier(providerSource);
    }

    /**
     * Reads holder.value and casts it, so a value of another type throws ClassCastException.
     */
    @Override
    public final Object get() {
        return (Marker4) this.holder.value;
    }
}
