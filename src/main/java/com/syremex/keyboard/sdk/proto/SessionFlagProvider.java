/*
 * Singleton Supplier that wraps a new ClickFlagProvider in a LazySupplier at construction; get
 * returns the holder's value typed as ClickFlags.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.supplier.LazySupplier;
import com.syremex.keyboard.sdk.supplier.Supplier;

public final class SessionFlagProvider implements Supplier {
    public static final SessionFlagProvider INSTANCE = new SessionFlagProvider();

    public final LazySupplier holder;

    public SessionFlagProvider() {
        LazySupplier lazySupplier;
        ClickFlagProvider clickFlagProvider = new ClickFlagProvider();
        lazySupplier = new LazySupplier(clickFlagProvider);
        this.holder = lazySupplier;
    }

    @Override
    public final Object get() {
        // The wrapped object is a ClickFlagProvider, returned under the ClickFlags type.
        return (ClickFlags) this.holder.value;
    }
}
