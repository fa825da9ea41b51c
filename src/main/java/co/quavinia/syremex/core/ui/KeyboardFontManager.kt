/*
 * Loads keyboard fonts from the app's assets under "fonts/" and keeps each in a per-font map, so
 * an asset file is read only on first use. The icon, regular and bold properties all read through
 * that cache. On a configuration change, the keyboard and magic-button typefaces take the
 * configuration's values, or fall back to cached Roboto regular and the icon font when those are
 * null.
 */
package co.quavinia.syremex.core.ui

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.Keep
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration

@Keep
open class KeyboardFontManager(val context: Context) {
    // Typefaces cache
    private val typefaces = hashMapOf<KeyboardFont, Typeface>()

    // Configurable fonts
    var keyboardTypeface: Typeface? = null
    var magicButtonTypeface: Typeface? = null

    val iconsTypeface: Typeface
        get() = getTypeface(KeyboardFont.ICONS)
    val regularTypeface: Typeface
        get() = getTypeface(KeyboardFont.ROBOTO_REGULAR)
    val boldTypeface: Typeface
        get() = getTypeface(KeyboardFont.ROBOTO_BOLD)

    fun getTypeface(font: KeyboardFont) : Typeface {
        // On a cache miss, getOrPut creates the typeface and stores it.
        return typefaces[font] ?: addFont(font)
    }

    private fun addFont(font: KeyboardFont) : Typeface {
        return typefaces.getOrPut(font) {
            createTypeface(font)
        }
    }

    private fun createTypeface(font: KeyboardFont) : Typeface {
        // For example, ICONS resolves to fonts/flicon.ttf.
        return Typeface.createFromAsset(context.assets, ASSETS_FONT_DIRECTORY + font.fileName)
    }

    fun onConfigurationChanged(configuration: KeyboardConfiguration) {
        keyboardTypeface = configuration.style.keyboardTypeface ?: getTypeface(KeyboardFont.ROBOTO_REGULAR)

        magicButtonTypeface = configuration.typing.magicButtonTypeface
            ?: getTypeface(KeyboardFont.ICONS)
    }

    companion object {
        const val ASSETS_FONT_DIRECTORY = "fonts/"
    }
}
