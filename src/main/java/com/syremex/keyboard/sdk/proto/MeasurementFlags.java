/*
 * Declares boolean flags under the URI that PhenotypeUris.getUri gives for the measurement
 * package, all created from one FlagBuilder in the static block, each with a key and a boolean.
 * Three of them are kept in public fields.
 */
package com.syremex.keyboard.sdk.proto;

import android.net.Uri;

public final class MeasurementFlags
implements MeasurementFlagSet {
    public static final BooleanFlag SESSION_STITCHING_DEV;
    public static final BooleanFlag SESSION_STITCHING_ENABLED;
    public static final BooleanFlag SESSION_STITCHING_FIRST_OPEN;

    static {
        Uri uri = PhenotypeUris.getUri("com.google.android.gms.measurement");
        FlagBuilder flagBuilder = new FlagBuilder(null, uri, "", "", true, false, true, false, null);
        // DEV and FIRST_OPEN are created with true, ENABLED with false.
        SESSION_STITCHING_DEV = flagBuilder.createBooleanFlag("measurement.collection.enable_session_stitching_token.client.dev", true);
        SESSION_STITCHING_FIRST_OPEN = flagBuilder.createBooleanFlag("measurement.collection.enable_session_stitching_token.first_open_fix", true);
        SESSION_STITCHING_ENABLED = flagBuilder.createBooleanFlag("measurement.session_stitching_token_enabled", false);
        flagBuilder.createBooleanFlag("measurement.link_sst_to_sid", true);
    }
}
