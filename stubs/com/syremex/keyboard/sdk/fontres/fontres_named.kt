// Stand-in: compose ui-text's resource Font(resId, weight, style, loadingStrategy) as theme/AppFonts
// calls it from Java (fontres.ActionModeWrapper.createFont): the style is a raw FontStyle value, the
// last argument flags the parameters left at their defaults (bit 2 style, bit 3 loading strategy).
package com.syremex.keyboard.sdk.fontres

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

object ActionModeWrapper {
    @JvmStatic
    fun createFont(resId: Int, weight: FontWeight, style: Int, defaults: Int): Font =
        Font(resId, weight, if (defaults and 4 != 0) FontStyle.Normal else FontStyle(style))
}
