// Stand-in: compose ui-text's FontWeight constants under the names theme/AppFonts and
// theme/AppTypography use from Java (font.TextColors.REGULAR / MEDIUM).
package com.syremex.keyboard.sdk.font

import androidx.compose.ui.text.font.FontWeight

object TextColors {
    @JvmField val REGULAR: FontWeight = FontWeight.Normal
    @JvmField val MEDIUM: FontWeight = FontWeight.Medium
}
