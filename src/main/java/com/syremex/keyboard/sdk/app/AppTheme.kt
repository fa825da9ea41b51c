/*
 * Color set for an app: foreground, background and accent as ints, plus a two-stop gradient built
 * from the background at construction. All four properties feed equality, hash and the text form.
 */
package com.syremex.keyboard.sdk.app

import com.syremex.keyboard.sdk.ze.ColorUtils

class AppTheme(
    val foreground: Int,
    val background: Int,
    val accent: Int,
) {
    /**
     * The first stop is the background as given; the second is the result of ColorUtils.adjust on
     * it with 0.8f.
     */
    val gradient = listOf(background, ColorUtils.adjust(background, 0.8f))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppTheme) return false

        if (foreground != other.foreground) return false
        if (background != other.background) return false
        if (accent != other.accent) return false
        if (gradient != other.gradient) return false

        return true
    }

    override fun hashCode(): Int {
        // Int.hashCode returns the value itself. For foreground 1, background 2 and accent 3 the
        // fold gives (1*31+2)*31+3 = 1026, then 1026*31 = 31806 plus the gradient's hash.
        var result = foreground.hashCode()
        result = 31 * result + background
        result = 31 * result + accent
        result = 31 * result + gradient.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppTheme(foreground=$foreground, background=$background, accent=$accent, gradient=$gradient)"
    }
}
