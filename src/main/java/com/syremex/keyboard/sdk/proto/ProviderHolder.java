/*
 * Singleton Supplier whose get returns the value field of a LazySupplier built over a new
 * RolloutFlags, cast to Marker.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.supplier.LazySupplier;
import com.syremex.keyboard.sdk.supplier.Supplier;

public final class ProviderHolder implements Supplier {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public final LazySupplier provider;

    public ProviderHolder() {
        RolloutFlags rolloutFlags = new RolloutFlags();
        provider = new LazySupplier(rolloutFlags);
    }

    @Override
    public final Object get() {
        // Reads the field directly; a non-null value that is not a Marker makes the cast throw.
        return (Marker) this.provider.value;
    }
}
