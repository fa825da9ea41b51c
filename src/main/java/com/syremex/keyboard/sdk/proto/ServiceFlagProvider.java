/*
 * Singleton Supplier that wraps a new MeasurementFlags5 in a LazySupplier at construction; get
 * returns the holder's value typed as ServiceFlagsContainer.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.supplier.LazySupplier;
import com.syremex.keyboard.sdk.supplier.Supplier;

public final class ServiceFlagProvider implements Supplier {
    public static final ServiceFlagProvider INSTANCE = new ServiceFlagProvider();

    public final LazySupplier holder;

    public ServiceFlagProvider() {
        LazySupplier lazySupplier;
        MeasurementFlags5 measurementFlags5 = new MeasurementFlags5();
        lazySupplier = new LazySupplier(measurementFlags5);
        this.holder = lazySupplier;
    }

    @Override
    public final Object get() {
        // Reads the holder's value field directly and casts it to ServiceFlagsContainer.
        return (ServiceFlagsContainer) this.holder.value;
    }
}
