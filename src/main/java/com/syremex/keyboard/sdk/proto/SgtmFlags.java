/*
 * Declares two boolean flags, measurement.sgtm.client.dev and measurement.sgtm.service, both false
 * by default.
 */
package com.syremex.keyboard.sdk.proto;

public final class SgtmFlags implements SgtmFlagsHolder {
    public static final BooleanFlag SGTM_DEV_FLAG;
    public static final BooleanFlag SGTM_SERVICE_FLAG;

    static {
        // One builder serves both flags, so they share the same settings.
        FlagBuilder flagBuilder = new FlagBuilder(null, PhenotypeUris.getUri("com.google.android.gms.measurement"), "", "", true, false, true, false, null);
        SGTM_DEV_FLAG = flagBuilder.booleanFlag("measurement.sgtm.client.dev", false);
        SGTM_SERVICE_FLAG = flagBuilder.booleanFlag("measurement.sgtm.service", false);
    }
}
