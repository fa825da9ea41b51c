/*
 * When the class loads, creates a FlagBuilder scoped to a package's phenotype URI, then builds the
 * boolean removeAppBackgroundFlag from it (default false) and a long flag (default zero).
 */
package com.syremex.keyboard.sdk.proto;

public final class MeasurementFlags7 implements Marker5 {

    public static final BooleanFlag removeAppBackgroundFlag;

    static {
        FlagBuilder flagBuilder = new FlagBuilder(null, PhenotypeUris.getUri("com.google.android.gms.measurement"), "", "", true, false, true, false, null);
        removeAppBackgroundFlag = flagBuilder.createBooleanFlag("measurement.remove_app_background.client", false);
        flagBuilder.createLongFlag("measurement.id.remove_app_background.client", 0L);
    }
}
