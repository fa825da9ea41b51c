/*
 * Singleton supplier holding one SfmcFlags object, made when the class loads; every get call
 * returns that same object, cast to SfmcFlagsApi.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.common.LazySupplier;
import com.syremex.keyboard.sdk.common.Supplier;

public final class SfmcFlagsSupplier implements Supplier {

    public static final SfmcFlagsSupplier INSTANCE = new SfmcFlagsSupplier();

    public final LazySupplier supplier = new LazySupplier(new SfmcFlags());

    @Override
    public final Object get() {
        return (SfmcFlagsApi) this.supplier.instance;
    }
}
