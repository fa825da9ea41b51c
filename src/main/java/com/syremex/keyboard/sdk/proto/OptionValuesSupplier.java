/*
 * Supplies OptionValues from a LazySupplier built around one OptionValuesImpl. INSTANCE is the
 * shared supplier made at class load.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.base.LazySupplier;
import com.syremex.keyboard.sdk.base.Supplier;

public final class OptionValuesSupplier implements Supplier
{
    public static final OptionValuesSupplier INSTANCE;
    public final LazySupplier provider;
    
    public OptionValuesSupplier() {
        final OptionValuesImpl optionValues = new OptionValuesImpl();
        this.provider = new LazySupplier(optionValues);
    }
    
    public final Object get() {
        // Reads the wrapper's value field directly and casts it to OptionValues.
        return (OptionValues)this.provider.value;
    }
    
    static {
        INSTANCE = new OptionValuesSupplier();
    }
}
