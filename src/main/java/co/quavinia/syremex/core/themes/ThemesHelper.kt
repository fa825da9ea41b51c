package co.quavinia.syremex.core.themes

import co.quavinia.syremex.core.keyboard.KeyboardManager

/**
 * The theme the running keyboard shows, for views outside its panels.
 */
object ThemesHelper {
    fun getCurrentTheme(): KeyboardTheme? = KeyboardManager.instance?.themeManager?.getActiveTheme()
}
