/*
 * Singleton Supplier that wraps a new ConfigFlagsImpl in a LazySupplier at construction; get reads
 * the holder's value and returns it typed as ConfigFlags.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.supplier.LazySupplier;
import com.syremex.keyboard.sdk.supplier.Supplier;

public final class ConfigFlagProvider implements Supplier {
    public static final ConfigFlagProvider INSTANCE = new ConfigFlagProvider();

    public final LazySupplier holder;

    public ConfigFlagProvider() {
        LazySupplier lazySupplier;
        ConfigFlagsImpl configFlagsImpl = new ConfigFlagsImpl();
        lazySupplier = new LazySupplier(configFlagsImpl);
        this.holder = lazySupplier;
    }

    @Override
    public final Object get() {
        // Reads the holder's value field directly, then casts it to ConfigFlags.
        return (ConfigFlags) this.holder.value;
    }
}
