/*
 * Protobuf-lite enum for the dark theme setting that maps each constant to its wire number and
 * back. forNumber is the one lookup, and both valueOf and the value map delegate to it.
 */
package com.syremex.keyboard.sdk.datastore2;

import com.google.protobuf.Internal;

public enum DarkThemeConfig implements Internal.EnumLite {
    DARK_THEME_CONFIG_UNSPECIFIED(0),
    DARK_THEME_CONFIG_FOLLOW_SYSTEM(1),
    DARK_THEME_CONFIG_LIGHT(2),
    DARK_THEME_CONFIG_DARK(3),
    /**
     * UNRECOGNIZED has no wire number, and getNumber throws for it rather than reporting -1.
     */
    UNRECOGNIZED(-1);

    public static final int DARK_THEME_CONFIG_DARK_VALUE = 3;
    public static final int DARK_THEME_CONFIG_FOLLOW_SYSTEM_VALUE = 1;
    public static final int DARK_THEME_CONFIG_LIGHT_VALUE = 2;
    public static final int DARK_THEME_CONFIG_UNSPECIFIED_VALUE = 0;

    /**
     * The method reference makes the protobuf runtime decode numbers through the same forNumber
     * rules.
     */
    private static final Internal.EnumLiteMap<DarkThemeConfig> internalValueMap = DarkThemeConfig::forNumber;
    private final int value;

    DarkThemeConfig(int i) {
        this.value = i;
    }

    @Deprecated
    public static DarkThemeConfig valueOf(int i) {
        return forNumber(i);
    }

    public static Internal.EnumLiteMap<DarkThemeConfig> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return DarkThemeVerifier.INSTANCE;
    }

    @Override 
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number outside 0 to 3. For example, forNumber(3)
     * gives DARK, while forNumber(-1) or forNumber(4) gives null.
     */
    public static DarkThemeConfig forNumber(int i) {
        if (i == 0) {
            return DARK_THEME_CONFIG_UNSPECIFIED;
        }
        if (i == 1) {
            return DARK_THEME_CONFIG_FOLLOW_SYSTEM;
        }
        if (i == 2) {
            return DARK_THEME_CONFIG_LIGHT;
        }
        if (i != 3) {
            return null;
        }
        return DARK_THEME_CONFIG_DARK;
    }
}
