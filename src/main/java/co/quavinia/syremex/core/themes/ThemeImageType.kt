package co.quavinia.syremex.core.themes

import androidx.annotation.Keep

/**
 * How a theme's background image fills the keyboard, named as in theme files.
 */
@Keep
enum class ThemeImageType(val key: String) {
    SCALE("scale"),
    FIT("fit"),
    CENTER("center");

    companion object {
        fun find(key: String?): ThemeImageType? = values().firstOrNull { it.key.equals(key, ignoreCase = true) }
    }
}
