package com.syremex.keyboard.sdk.fonts

import androidx.compose.ui.text.font.FontFamily
import com.revenuecat.purchases.ui.revenuecatui.fonts.FontProvider
import com.revenuecat.purchases.ui.revenuecatui.fonts.TypographyType
import com.syremex.keyboard.sdk.theme.AppFonts

/** The paywall's fonts: the app's Roboto (AppFonts), regular and medium, for every text style. */
class ComposeAlignments : FontProvider {
    override fun getFont(type: TypographyType): FontFamily = AppFonts.FONT_FAMILY
}
