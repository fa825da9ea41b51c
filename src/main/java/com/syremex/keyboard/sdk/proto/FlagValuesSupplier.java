/*
 * Supplies FlagValues from a LazySupplier built around one FlagValuesImpl per supplier. INSTANCE
 * is the shared supplier made at class load.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.base.LazySupplier;
import com.syremex.keyboard.sdk.base.Supplier;

public final class FlagValuesSupplier implements Supplier
{
    public static final FlagValuesSupplier INSTANCE;
    public final LazySupplier provider;
    
    public FlagValuesSupplier() {
        final FlagValuesImpl flagValues = new FlagValuesImpl();
        this.provider = new LazySupplier(flagValues);
    }
    
    public final Object get() {
        // Reads the wrapper's value field directly and casts it to FlagValues.
        return (FlagValues)this.provider.value;
    }
    
    static {
        INSTANCE = new FlagValuesSupplier();
    }
}
