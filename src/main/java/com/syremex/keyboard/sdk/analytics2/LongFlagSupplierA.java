/*
 * FlagSupplier returning LiteFlags.longFlag unboxed as a long. A null or wrongly typed provider
 * instance throws at the cast or getClass.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.LiteFlags;
import com.syremex.keyboard.sdk.proto.LiteFlagsProvider;
import com.syremex.keyboard.sdk.proto.LiteMarker;

import java.util.List;

public final class LongFlagSupplierA implements FlagSupplier {

    public static final LongFlagSupplierA INSTANCE = new LongFlagSupplierA();

    @Override
    public final Object get() {
        List flags = FlagRegistry.allFlags;
        ((LiteFlags) (LiteMarker) LiteFlagsProvider.INSTANCE.get()).getClass();
        return ((Long) LiteFlags.longFlag.value()).longValue();
    }
}
