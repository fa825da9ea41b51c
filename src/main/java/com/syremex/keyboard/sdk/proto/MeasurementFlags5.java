/*
 * Declares one boolean flag, read through the measurement package's flag URI with a default of
 * false, built once when the class first loads.
 */
package com.syremex.keyboard.sdk.proto;

import android.net.Uri;

public final class MeasurementFlags5 implements IntegrationFlags {
    public static final BooleanFlag disableFirebaseInstanceIdFlag;

    static {
        Uri uri = PhenotypeUris.getUri("com.google.android.gms.measurement");
        disableFirebaseInstanceIdFlag = new FlagBuilder(null, uri, "", "", true, false, true, false, null).createFlag("measurement.integration.disable_firebase_instance_id", false);
    }
}
