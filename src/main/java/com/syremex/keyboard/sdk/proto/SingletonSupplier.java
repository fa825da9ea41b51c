/*
 * Supplies one shared Tag, produced by a TagSupplier wrapped in a LazySupplier that the static
 * INSTANCE holds.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.supplier.LazySupplier;
import com.syremex.keyboard.sdk.supplier.Supplier;

public final class SingletonSupplier implements Supplier {
    public static final SingletonSupplier INSTANCE;
    public final LazySupplier lazyValue;

    @Override
    public final Object get() {
        // Reads the LazySupplier's value field directly and casts it to Tag.
        return (Tag) this.lazyValue.value;
    }

    static {
        SingletonSupplier singletonSupplier = new SingletonSupplier();
        INSTANCE = singletonSupplier;
    }

    public SingletonSupplier() {
        TagSupplier tagSupplier = new TagSupplier();
        this.lazyValue = new LazySupplier(tagSupplier);
    }

    /**
     * Fetches the shared Tag through get and discards it; the getClass call makes a null value
     * fail here with a NullPointerException.
     */
    public static void ensureLoaded() {
        ((Tag) INSTANCE.get()).getClass();
    }
}
