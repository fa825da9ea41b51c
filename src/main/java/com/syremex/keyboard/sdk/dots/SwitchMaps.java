/*
 * Builds lookup tables from enum ordinal to a small case number, so switch statements over the
 * dots ThemeMode and the settings5 ThemeMode can branch on a fixed int. In each table
 * FOLLOW_SYSTEM maps to 1, LIGHT to 2 and DARK to 3; both tables are filled once when the class
 * loads.
 */
package com.syremex.keyboard.sdk.dots;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$syremex$keyboard$sdk$dots$ThemeMode;
    public static final int[] $SwitchMap$com$syremex$keyboard$sdk$appearance$AppearanceMode;

    static {
        // Sized by the enum's current constant count; a slot no constant fills stays 0, which a
        // switch over this table treats as no matching case.
        int[] themeModes = new int[ThemeMode.values().length];
        // Each assignment sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError only for its slot, which stays 0 while the other slots are still
        // filled.
        try {
            themeModes[ThemeMode.FOLLOW_SYSTEM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            themeModes[ThemeMode.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            themeModes[ThemeMode.DARK.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$syremex$keyboard$sdk$dots$ThemeMode = themeModes;
        // Indexed by ordinals of the settings5 ThemeMode; switches that read the AppearanceMode
        // field must pass that enum's ordinal.
        int[] appearanceModes = new int[com.syremex.keyboard.sdk.settings5.ThemeMode.values().length];
        try {
            appearanceModes[com.syremex.keyboard.sdk.settings5.ThemeMode.FOLLOW_SYSTEM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            appearanceModes[com.syremex.keyboard.sdk.settings5.ThemeMode.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            appearanceModes[com.syremex.keyboard.sdk.settings5.ThemeMode.DARK.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$syremex$keyboard$sdk$appearance$AppearanceMode = appearanceModes;
    }
}
