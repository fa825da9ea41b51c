/*
 * Supplies the max audience experiment flag as a boxed Boolean through FlagSupplier, after
 * touching the flag registry and the experiment flag provider.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.ExperimentFlagProvider;
import com.syremex.keyboard.sdk.proto.MaxAudienceFlags;
import com.syremex.keyboard.sdk.proto.ServiceMarker;

import java.util.List;

public final class MaxAudienceFlagSupplier implements FlagSupplier {
    public static final MaxAudienceFlagSupplier INSTANCE = new MaxAudienceFlagSupplier();

    @Override
    public final Object get() {
        // Reading the registry makes sure its flags are initialized first.
        List allFlags = FlagRegistry.ALL_FLAGS;
        ((MaxAudienceFlags) (ServiceMarker) ExperimentFlagProvider.INSTANCE.get()).getClass();
        // A null flag value would throw NullPointerException when it is unboxed.
        return ((Boolean) MaxAudienceFlags.MAX_AUDIENCE_FLAG.get()).booleanValue();
    }
}
