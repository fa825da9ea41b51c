/*
 * Supplies the sampling flag as a boxed Boolean through FlagSupplier, after touching the flag
 * registry and the sampling flag provider.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.SamplingFlagProvider;
import com.syremex.keyboard.sdk.proto.SamplingFlags;
import com.syremex.keyboard.sdk.proto.SamplingMarker;

import java.util.List;

public final class SamplingFlagSupplier implements FlagSupplier {
    public static final SamplingFlagSupplier INSTANCE = new SamplingFlagSupplier();

    @Override
    public final Object get() {
        // Reading the registry makes sure its flags are initialized first.
        List allFlags = FlagRegistry.ALL_FLAGS;
        ((SamplingFlags) (SamplingMarker) SamplingFlagProvider.INSTANCE.get()).getClass();
        // Unboxing means a null flag value throws NullPointerException here.
        return ((Boolean) SamplingFlags.SAMPLING_FLAG.get()).booleanValue();
    }
}
