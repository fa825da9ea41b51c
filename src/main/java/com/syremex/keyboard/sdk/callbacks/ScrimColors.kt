package com.syremex.keyboard.sdk.callbacks

import android.graphics.Color

/** The navigation bar's scrims for light and dark content (the platform's default scrims). */
object ScrimColors {
    @JvmField
    val light = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)

    @JvmField
    val dark = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}
