package com.syremex.keyboard.sdk.settings5

/** How the app looks: layout family, light/dark mode, and whether the user is premium. */
data class Appearance(
    val layoutType: LayoutType,
    val themeMode: ThemeMode,
    val isPremium: Boolean,
)
