/*
 * FlagSupplier returning the boolean ClientFlags.clientFlag. A null or wrongly typed provider
 * instance fails at the cast or getClass, before the static flag value is unboxed and reboxed.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.MarkerInterfaceA;
import com.syremex.keyboard.sdk.proto.ClientFlagsProvider;
import com.syremex.keyboard.sdk.proto.ClientFlags;

import java.util.List;

public final class BooleanFlagSupplierF implements FlagSupplier {

    public static final BooleanFlagSupplierF INSTANCE = new BooleanFlagSupplierF();

    @Override
    public final Object get() {
        List flags = FlagRegistry.allFlags;
        ((ClientFlags) (MarkerInterfaceA) ClientFlagsProvider.INSTANCE.get()).getClass();
        return ((Boolean) ClientFlags.clientFlag.value()).booleanValue();
    }
}
