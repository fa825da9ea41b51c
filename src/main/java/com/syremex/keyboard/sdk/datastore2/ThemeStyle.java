/*
 * Maps the stored theme brand between its constants and the protobuf numbers 0 to 2. UNRECOGNIZED,
 * holding -1, stands for a number this enum does not know.
 */
package com.syremex.keyboard.sdk.datastore2;

import com.google.protobuf.Internal;

/**
 * The stored theme brand (proto enum of UserPreferences.theme_brand): unspecified, the default brand or
 * the Android one.
 */
public enum ThemeStyle implements Internal.EnumLite {
    THEME_BRAND_UNSPECIFIED(0),
    THEME_BRAND_DEFAULT(1),
    THEME_BRAND_ANDROID(2),
    UNRECOGNIZED(-1);

    private final int value;

    ThemeStyle(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // UNRECOGNIZED has no number of its own, so asking for one throws instead of returning -1.
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static ThemeStyle forNumber(int value) {
        switch (value) {
            case 0: return THEME_BRAND_UNSPECIFIED;
            case 1: return THEME_BRAND_DEFAULT;
            case 2: return THEME_BRAND_ANDROID;
            // Unknown numbers, including -1, give null rather than UNRECOGNIZED, so callers must
            // handle null.
            default: return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ThemeBrandVerifier.INSTANCE;
    }
}
