/*
 * Singleton Supplier whose get returns the value field of a LazySupplier built around a
 * MeasurementFlags4, cast to Marker9.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.base.LazySupplier;
import com.syremex.keyboard.sdk.base.Supplier;

public final class HolderSupplier implements Supplier {
    public static final HolderSupplier INSTANCE = new HolderSupplier();
    public final LazySupplier provider = new LazySupplier(new MeasurementFlags4());

    @Override // com.syremex.keyboard.sdk.base.Supplier
    public final Object get() {
        return (Marker9) this.provider.value;
    }
}
