/*
 * At class initialization, registers one boolean rollout flag that defaults to true, on a
 * FlagBuilder bound to the measurement package's URI, and keeps it.
 */
package com.syremex.keyboard.sdk.proto;

import android.net.Uri;

public final class RolloutFlags implements Marker {
    public static final BooleanFlag flags;

    static {
        Uri uri = PhenotypeUris.getUri("com.google.android.gms.measurement");
        FlagBuilder flagBuilder = new FlagBuilder(null, uri, "", "", true, false, true, false, null);
        flags = flagBuilder.addBoolean("measurement.client.firebase_feature_rollout.v1.enable", true);
    }
}
