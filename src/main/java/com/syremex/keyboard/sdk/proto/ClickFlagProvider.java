/*
 * Declares one boolean flag, measurement.service.click_identifier_control, default false, built
 * once when the class loads.
 */
package com.syremex.keyboard.sdk.proto;

public final class ClickFlagProvider implements ClickFlags {
    public static final BooleanFlag CLICK_ID_FLAG = new FlagBuilder(null, PhenotypeUris.getUri("com.google.android.gms.measurement"), "", "", true, false, true, false, null).booleanFlag("measurement.service.click_identifier_control", false);
}
