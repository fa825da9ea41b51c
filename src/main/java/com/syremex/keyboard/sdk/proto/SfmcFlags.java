/*
 * Declares two boolean flags, client and service, both defaulting to true and both made at class
 * load by one shared FlagBuilder.
 */
package com.syremex.keyboard.sdk.proto;

public final class SfmcFlags implements SfmcFlagSource
{
    public static final BooleanFlag SFMC_CLIENT_FLAG;
    public static final BooleanFlag SFMC_SERVICE_FLAG;
    
    static {
        final FlagBuilder flagBuilder = new FlagBuilder(null, PhenotypeUris.getUri("com.google.android.gms.measurement"), "", "", true, false, true, false, null);
        SFMC_CLIENT_FLAG = flagBuilder.createFlag("measurement.sfmc.client", true);
        SFMC_SERVICE_FLAG = flagBuilder.createFlag("measurement.sfmc.service", true);
    }
}
