/*
 * Singleton supplier that creates one MarkerInterfaceImpl when the class loads and keeps it in a
 * LazySupplier; every get call returns that same object, cast to MarkerInterface.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.common.LazySupplier;
import com.syremex.keyboard.sdk.common.Supplier;

public final class MarkerInterfaceSupplier implements Supplier {

    public static final MarkerInterfaceSupplier INSTANCE = new MarkerInterfaceSupplier();

    public final LazySupplier supplier;

    public MarkerInterfaceSupplier() {
        MarkerInterfaceImpl impl = new MarkerInterfaceImpl();
        LazySupplier lazySupplier = new LazySupplier(impl);
        this.supplier = lazySupplier;
    }

    @Override
    public final Object get() {
        return (MarkerInterface) this.supplier.instance;
    }
}
