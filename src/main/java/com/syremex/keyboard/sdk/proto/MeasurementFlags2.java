/*
 * Registers, when the class loads, flags under the measurement package's Phenotype URI: two
 * item-scoped custom parameter booleans, defaulting to true for the client and false for the
 * service, plus a long flag whose object is not kept.
 */
package com.syremex.keyboard.sdk.proto;

import android.net.Uri;

public final class MeasurementFlags2 implements FlagNames {
    public static final BooleanFlag ITEM_SCOPED_CLIENT_FLAG;
    public static final BooleanFlag ITEM_SCOPED_SERVICE_FLAG;

    static {
        Uri uri = PhenotypeUris.getUri("com.google.android.gms.measurement");
        FlagBuilder flagBuilder = new FlagBuilder(null, uri, "", "", true, false, true, false, null);
        ITEM_SCOPED_CLIENT_FLAG = flagBuilder.booleanFlag("measurement.item_scoped_custom_parameters.client", true);
        ITEM_SCOPED_SERVICE_FLAG = flagBuilder.booleanFlag("measurement.item_scoped_custom_parameters.service", false);
        flagBuilder.longFlag("measurement.id.item_scoped_custom_parameters.service", 0L);
    }
}
