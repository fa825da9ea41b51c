/*
 * FlagSupplier for the boolean FeatureTrackingFlags.FEATURE_TRACKING_FLAG. The supplier's instance
 * must be a non-null FeatureTrackingFlags, or a ClassCastException or NullPointerException escapes
 * ConfigFlag.resolve.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.FlagSet;
import com.syremex.keyboard.sdk.proto.FlagSetSupplier;
import com.syremex.keyboard.sdk.proto.FeatureTrackingFlags;

import java.util.List;

public final class BooleanFlagSupplierE implements FlagSupplier {

    public static final BooleanFlagSupplierE INSTANCE = new BooleanFlagSupplierE();

    @Override
    public final Object get() {
        List flags = FlagRegistry.allFlags;
        ((FeatureTrackingFlags) (FlagSet) FlagSetSupplier.INSTANCE.get()).getClass();
        return ((Boolean) FeatureTrackingFlags.FEATURE_TRACKING_FLAG.value()).booleanValue();
    }
}
