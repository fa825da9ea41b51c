/*
 * Holds one boolean flag, off by default, created once at class load by a FlagBuilder aimed at a
 * package-scoped flag URI.
 */
package com.syremex.keyboard.sdk.proto;

public final class ClickIdFlags implements ClickIdFlagSource
{
    public static final BooleanFlag CLICK_ID_FLAG;
    
    static {
        CLICK_ID_FLAG = new FlagBuilder(null, PhenotypeUris.getUri("com.google.android.gms.measurement"), "", "", true, false, true, false, null).createFlag("measurement.client.click_identifier_control.dev", false);
    }
}
