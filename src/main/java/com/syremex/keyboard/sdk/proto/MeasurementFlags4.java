/*
 * Declares one boolean flag, on by default, created at class load from a flag factory bound to the
 * measurement package's configuration URI.
 */
package com.syremex.keyboard.sdk.proto;

public final class MeasurementFlags4 implements MeasurementFlags4Api {

    public static final BooleanFlag AD_ID_CONSENT_FIX;

    static {
        FlagFactory flagFactory = new FlagFactory(null, PhenotypeUris.getUri("com.google.android.gms.measurement"), "", "", true, false, true, false, null);
        AD_ID_CONSENT_FIX = flagFactory.createFlag("measurement.client.ad_id_consent_fix", true);
    }
}
