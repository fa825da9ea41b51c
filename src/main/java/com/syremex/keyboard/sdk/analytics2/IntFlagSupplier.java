/*
 * FlagSupplier that reads the Long LiteFlags.intFlag and narrows it with an int cast, keeping the
 * low 32 bits, so 4294967297 becomes 1.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.LiteFlags;
import com.syremex.keyboard.sdk.proto.LiteFlagsProvider;
import com.syremex.keyboard.sdk.proto.LiteMarker;

import java.util.List;

public final class IntFlagSupplier implements FlagSupplier {

    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object get() {
        List flags = FlagRegistry.allFlags;
        ((LiteFlags) (LiteMarker) LiteFlagsProvider.INSTANCE.get()).getClass();
        return (int) ((Long) LiteFlags.intFlag.value()).longValue();
    }
}
