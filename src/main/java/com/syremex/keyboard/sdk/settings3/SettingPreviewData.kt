package com.syremex.keyboard.sdk.settings3

/** The setting rows' preview state: a route with no loaded data (the rows draw from their item alone). */
object SettingPreviewData {
    @JvmField val subscription: ScreenRoute = object : ScreenRoute {}
}
