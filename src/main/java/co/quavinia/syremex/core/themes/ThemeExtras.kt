package co.quavinia.syremex.core.themes

import androidx.annotation.Keep

/**
 * The special effects a theme may ask for; at most one is on for a theme file's "extra".
 */
@Keep
data class ThemeExtras(
    val isChameleon: Boolean = false,
    val isRainbow: Boolean = false,
    val isTwinkles: Boolean = false,
    val isTimeLapse: Boolean = false,
    val isSwipeChange: Boolean = false,
    val isLookFeelSystem: Boolean = false,
    val isUserTheme: Boolean = false,
)
