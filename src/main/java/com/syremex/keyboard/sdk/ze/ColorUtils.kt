package com.syremex.keyboard.sdk.ze

import android.graphics.Color

/**
 * Colour arithmetic for the themes built from a background colour.
 */
object ColorUtils {
    /** Whether black text reads better than white on this colour. */
    fun isLight(color: Int): Boolean =
        androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5

    /** The colour with its red, green and blue scaled by factor, kept within 0..255. */
    fun adjust(color: Int, factor: Float): Int = Color.argb(
        Color.alpha(color),
        (Color.red(color) * factor).toInt().coerceIn(0, 255),
        (Color.green(color) * factor).toInt().coerceIn(0, 255),
        (Color.blue(color) * factor).toInt().coerceIn(0, 255),
    )
}
