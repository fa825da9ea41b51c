package co.quavinia.syremex.core.keyboard

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import co.quavinia.syremex.core.themes.KeyboardTheme
import co.quavinia.syremex.core.ui.KeyboardFont

/**
 * Keep stops code shrinking from removing or renaming this class, so references to it by name
 * still resolve after minification.
 */
@Keep
class KeyboardConfiguration {

  /**
   * Every property has a default, so callers set only what they need through named arguments or
   * copy(), and the JVM also gets a no-argument constructor.
   */
  @Keep
  data class StyleConfiguration(
    val keyboardSize: KeyboardSize = KeyboardSize.MEDIUM,
    val themeKey: String? = null,
    val darkThemeKey: String? = null,
    val outlines: Boolean = true,
    val colorizeEnter: Boolean = true,
    val userFont: KeyboardFont = KeyboardFont.ROBOTO_REGULAR,
    val keyboardTypeface: Typeface? = null,
    val useStandardLayoutSystem: Boolean = false,
    val forceTheme: KeyboardTheme? = null,
    val forceDarkTheme: KeyboardTheme? = null,
    val themeImagesPath: String? = null,
    val userImagesPath: String? = null,
    val keyboardInsets: KeyboardInsets? = null,
    val animateTiles: Boolean = true,
    val spacebarLogo: Drawable? = null,
    val spacebarStyle: SpacebarStyle = SpacebarStyle.Automatic,
    val fitSpacebarLogo: Boolean = true,
    val swipeDuration: Long = 800L,
    val hoverStyle: HoverStyle? = null,
    val hoverTileSizeFactor: Float = 1F,
    val drawHomeRow: Boolean = false,
    val defaultJsonTiles: List<Icon>? = null,
    val forceJsonTiles: List<Icon>? = null,
    val firstRowHints: Boolean = false,
    val allRowsHints: Boolean = false,
    val keyboardFontRatio: Float = 1F,
  )
}
