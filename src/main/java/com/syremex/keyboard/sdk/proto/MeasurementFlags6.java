/*
 * Defines boolean flags read from the measurement package's configuration URI, each defaulting to
 * true.
 */
package com.syremex.keyboard.sdk.proto;

import android.net.Uri;

public final class MeasurementFlags6 implements SessionFlags {
    public static final BooleanFlag SESSIONS_CHECK_ON_RESET;

    static {
        Uri uri = PhenotypeUris.getUri("com.google.android.gms.measurement");
        // The builder and the three flags are made once, when the class loads; only the first flag
        // is kept in a field.
        FlagBuilder flagBuilder = new FlagBuilder(null, uri, "", "", true, false, true, false, null);
        SESSIONS_CHECK_ON_RESET = flagBuilder.createFlag("measurement.client.sessions.check_on_reset_and_enable2", true);
        flagBuilder.createFlag("measurement.client.sessions.check_on_startup", true);
        flagBuilder.createFlag("measurement.client.sessions.start_session_before_view_screen", true);
    }
}
