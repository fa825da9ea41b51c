/*
 * Singleton Supplier that wraps a new ExperimentFlags in a LazySupplier at construction; get
 * returns the holder's value typed as ServiceMarker.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.supplier.LazySupplier;
import com.syremex.keyboard.sdk.supplier.Supplier;

public final class ExperimentFlagProvider implements Supplier {
    public static final ExperimentFlagProvider INSTANCE = new ExperimentFlagProvider();

    public final LazySupplier holder;

    public ExperimentFlagProvider() {
        LazySupplier lazySupplier;
        ExperimentFlags experimentFlags = new ExperimentFlags();
        lazySupplier = new LazySupplier(experimentFlags);
        this.holder = lazySupplier;
    }

    @Override
    public final Object get() {
        // The wrapped object is an ExperimentFlags, returned under the ServiceMarker type.
        return (ServiceMarker) this.holder.value;
    }
}
