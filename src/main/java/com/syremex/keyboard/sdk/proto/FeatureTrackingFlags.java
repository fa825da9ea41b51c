/*
 * Declares one boolean flag, named for feature tracking and defaulting to true, built through a
 * FlagBuilder.
 */
package com.syremex.keyboard.sdk.proto;

public final class FeatureTrackingFlags implements FlagSet {
    public static final BooleanFlag FEATURE_TRACKING_FLAG = (new FlagBuilder(null, PhenotypeUris.getUri("com.google.android.gms.measurement"), "", "", true, false, true, false, null)).createFlag("measurement.gmscore_feature_tracking", true);
}
