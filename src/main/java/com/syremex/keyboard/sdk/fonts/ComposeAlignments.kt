package com.syremex.keyboard.sdk.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.revenuecat.purchases.ui.revenuecatui.fonts.FontProvider
import com.revenuecat.purchases.ui.revenuecatui.fonts.TypographyType
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** The paywall's fonts: the app's Roboto, regular and medium, for every text style. */
class ComposeAlignments : FontProvider {
    override fun getFont(type: TypographyType): FontFamily = family

    private companion object {
        val family = FontFamily(Font(R.font.roboto_regular), Font(R.font.roboto_medium, FontWeight.Medium))
    }
}
