/*
 * Exposes one shared Option through INSTANCE, held in a LazySupplier built over a new
 * OptionSource.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.common.LazySupplier;
import com.syremex.keyboard.sdk.common.Supplier;

public final class OptionHolder implements Supplier {
    public static final OptionHolder INSTANCE = new OptionHolder();
    public final LazySupplier holder;

    public OptionHolder() {
        OptionSource optionSource = new OptionSource();
        this.holder = new LazySupplier(optionSource);
    }

    /**
     * Reads holder.value and casts it, so a value of another type throws ClassCastException.
     */
    @Override
    public final Object get() {
        return (Option) this.holder.value;
    }
}
