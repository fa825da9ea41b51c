package co.quavinia.syremex.core.themes

import android.content.Context
import android.graphics.Color
import androidx.annotation.Keep

/**
 * The built-in themes: light and dark, used when no theme is configured or themes are locked
 * (the licence lacks the THEMES capability).
 */
@Keep
object SystemThemes {
    val lightTheme = KeyboardTheme(
        key = "Light",
        background = Color.rgb(0xEC, 0xEF, 0xF1),
        keyLetters = Color.rgb(0x26, 0x32, 0x38),
        keyBackground = Color.WHITE,
        keyBackgroundPressed = Color.rgb(0xCF, 0xD8, 0xDC),
        buttonBackground = Color.rgb(0xCF, 0xD8, 0xDC),
    )

    val darkTheme = KeyboardTheme(
        key = "Dark",
        background = Color.rgb(0x26, 0x32, 0x38),
        keyLetters = Color.rgb(0xEC, 0xEF, 0xF1),
        keyBackground = Color.rgb(0x45, 0x5A, 0x64),
        keyBackgroundPressed = Color.rgb(0x37, 0x47, 0x4F),
        buttonBackground = Color.rgb(0x37, 0x47, 0x4F),
    )

    /** The light theme a keyboard without the THEMES capability is held to. */
    fun lockedLightTheme(context: Context): KeyboardTheme = lightTheme

    /** The dark theme a keyboard without the THEMES capability is held to. */
    fun lockedDarkTheme(context: Context): KeyboardTheme = darkTheme
}
