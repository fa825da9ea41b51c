/*
 * FlagSupplier returning LiteFlags.doubleFlag as a double. The provider must return a non-null
 * LiteFlags, or the cast or getClass throws before the value is read.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.LiteFlags;
import com.syremex.keyboard.sdk.proto.LiteFlagsProvider;
import com.syremex.keyboard.sdk.proto.LiteMarker;

import java.util.List;

public final class DoubleFlagSupplier implements FlagSupplier {

    public static final DoubleFlagSupplier INSTANCE = new DoubleFlagSupplier();

    @Override
    public final Object get() {
        List flags = FlagRegistry.allFlags;
        ((LiteFlags) (LiteMarker) LiteFlagsProvider.INSTANCE.get()).getClass();
        return ((Double) LiteFlags.doubleFlag.value()).doubleValue();
    }
}
