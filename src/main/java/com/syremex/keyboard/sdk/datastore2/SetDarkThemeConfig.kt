package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.settings5.ThemeMode
import com.syremex.keyboard.sdk.settings4.UserPreferences
import com.syremex.keyboard.sdk.settings4.copy

/**
 * The when has no else branch, so every ThemeMode needs a DarkThemeConfig mapping here or
 * this stops compiling.
 */
internal class SetDarkThemeConfig(private val theme: ThemeMode) {
    operator fun invoke(settings: UserPreferences): UserPreferences {
        return settings.copy { darkThemeConfig = when (theme) {
            ThemeMode.FOLLOW_SYSTEM -> DarkThemeConfig.DARK_THEME_CONFIG_FOLLOW_SYSTEM
            ThemeMode.LIGHT -> DarkThemeConfig.DARK_THEME_CONFIG_LIGHT
            ThemeMode.DARK -> DarkThemeConfig.DARK_THEME_CONFIG_DARK
        } }
    }
}
