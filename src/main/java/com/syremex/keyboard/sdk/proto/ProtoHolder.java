/*
 * Singleton Supplier that wraps a new ProtoFactory in a LazySupplier; get returns that supplier's
 * value field cast to ProtoFlags.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.ch.LazySupplier;
import com.syremex.keyboard.sdk.ch.Supplier;

public final class ProtoHolder implements Supplier {
    public static final ProtoHolder INSTANCE = new ProtoHolder();
    public final LazySupplier supplier;

    public ProtoHolder() {
        ProtoFactory protoFactory = new ProtoFactory();
        this.supplier = new LazySupplier(protoFactory);
    }

    @Override
    public Object get() {
        return (ProtoFlags) this.supplier.value;
    }
}
