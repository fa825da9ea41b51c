/*
 * During class initialization, registers three boolean flags and one long flag for measurement
 * collection on a FlagBuilder bound to the measurement package's URI.
 */
package com.syremex.keyboard.sdk.proto;

import android.net.Uri;

public final class MeasurementFlags3 implements MeasurementFlagSource {
    public static final BooleanFlag flags;

    static {
        Uri uri = PhenotypeUris.getUri("com.google.android.gms.measurement");
        FlagBuilder flagBuilder = new FlagBuilder(null, uri, "", "", true, false, true, false, null);
        flagBuilder.addBoolean("measurement.sdk.collection.enable_extend_user_property_size", true);
        flagBuilder.addBoolean("measurement.sdk.collection.last_deep_link_referrer2", true);
        // Only this flag, which defaults to false, is kept. The results of the other registrations
        // are discarded.
        flags = flagBuilder.addBoolean("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
        flagBuilder.addLong("measurement.id.sdk.collection.last_deep_link_referrer2", 0L);
    }
}
