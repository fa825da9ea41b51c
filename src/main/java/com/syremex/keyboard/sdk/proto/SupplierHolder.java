/*
 * Shared Supplier whose constructor wraps a new MeasurementFlagDefaults in a LazySupplier; get
 * reads that LazySupplier's value field directly and casts it to MeasurementFlagSource.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.supplier.LazySupplier;
import com.syremex.keyboard.sdk.supplier.Supplier;

public final class SupplierHolder
implements Supplier {
    public static final SupplierHolder INSTANCE = new SupplierHolder();
    public final LazySupplier supplier;

    public SupplierHolder() {
        MeasurementFlagDefaults flagDefaults = new MeasurementFlagDefaults();
        this.supplier = new LazySupplier(flagDefaults);
    }

    @Override
    public Object get() {
        return (MeasurementFlagSource)this.supplier.value;
    }
}
