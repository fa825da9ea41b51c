/*
 * Keeps one shared holder whose value is a LazySupplier wrapping a ProtoMarkerSupplier. get
 * returns that supplier's instance field cast to ProtoMarker, and warmUp reads it once through
 * INSTANCE.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.lazy.LazySupplier;
import com.syremex.keyboard.sdk.lazy.Supplier;

public final class EngineHolder implements Supplier {
    public static final EngineHolder INSTANCE = new EngineHolder();
    public final LazySupplier value;

    public EngineHolder() {
        ProtoMarkerSupplier supplier = new ProtoMarkerSupplier();
        this.value = new LazySupplier(supplier);
    }

    public static void warmUp() {
        ((ProtoMarker) INSTANCE.get()).getClass();
    }

    @Override
    public final Object get() {
        return (ProtoMarker) this.value.instance;
    }
}
