// Stand-in: the material3 tokens the lowered Menu and Tab code reads (tokens.MenuTokens,
// tokens.TypographyTokens), at material3's values.
package com.syremex.keyboard.sdk.tokens

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

object MenuTokens {
    /** ListItemLeadingIconSize and ListItemTrailingIconSize, in dp */
    @JvmField val leadingIconSize: Float = 24f
    @JvmField val trailingIconSize: Float = 24f
}

object TypographyTokens {
    /** The tab label's typography role */
    @JvmField val tabLabelFont: Any = "titleSmall"

    @JvmStatic
    fun style(typography: Typography, token: Any): TextStyle = when (token) {
        "titleSmall" -> typography.titleSmall
        else -> typography.bodyMedium
    }
}
