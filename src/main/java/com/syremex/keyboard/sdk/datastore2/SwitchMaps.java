/*
 * Fills two ordinal lookups once at class initialization, giving each listed ThemeStyle constant a
 * case number from 1 to 4 and each listed DarkThemeConfig constant one from 1 to 5.
 */
package com.syremex.keyboard.sdk.datastore2;

// Ordinal-to-case tables for switches over ThemeStyle and DarkThemeConfig.
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$syremex$keyboard$sdk$datastore2$ThemeStyle;
    public static final int[] $SwitchMap$com$syremex$keyboard$sdk$datastore2$DarkThemeConfig;

    static {
        // Built in a local and assigned to the final field only at the end; each write is guarded,
        // so an enum constant missing at runtime skips its entry instead of failing
        // initialization.
        int[] themeStyleMap = new int[ThemeStyle.values().length];
        try {
            themeStyleMap[ThemeStyle.THEME_BRAND_UNSPECIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // UNRECOGNIZED gets its own case number, 2, like any other constant.
            themeStyleMap[ThemeStyle.UNRECOGNIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            themeStyleMap[ThemeStyle.THEME_BRAND_DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            themeStyleMap[ThemeStyle.THEME_BRAND_ANDROID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$syremex$keyboard$sdk$datastore2$ThemeStyle = themeStyleMap;
        // Example: DARK_THEME_CONFIG_DARK maps its ordinal to 5; any ordinal not assigned keeps 0.
        int[] darkThemeMap = new int[DarkThemeConfig.values().length];
        try {
            darkThemeMap[DarkThemeConfig.DARK_THEME_CONFIG_UNSPECIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            darkThemeMap[DarkThemeConfig.UNRECOGNIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            darkThemeMap[DarkThemeConfig.DARK_THEME_CONFIG_FOLLOW_SYSTEM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            darkThemeMap[DarkThemeConfig.DARK_THEME_CONFIG_LIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            darkThemeMap[DarkThemeConfig.DARK_THEME_CONFIG_DARK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$syremex$keyboard$sdk$datastore2$DarkThemeConfig = darkThemeMap;
    }
}
