/*
 * Singleton supplier holding one ClickIdFlags object, made when the class loads; get returns that
 * same object, cast to ClickIdFlagsApi, on every call.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.common.LazySupplier;
import com.syremex.keyboard.sdk.common.Supplier;

public final class ClickIdFlagsSupplier implements Supplier {

    public static final ClickIdFlagsSupplier INSTANCE = new ClickIdFlagsSupplier();

    public final LazySupplier supplier = new LazySupplier(new ClickIdFlags());

    @Override
    public final Object get() {
        return (ClickIdFlagsApi) this.supplier.instance;
    }
}
