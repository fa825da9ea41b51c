/* Stand-in for RevenueCat's paywall UI (purchases-ui), not served: the paywall's font choice. */
package com.revenuecat.purchases.ui.revenuecatui.fonts

import androidx.compose.ui.text.font.FontFamily

/** The text styles the paywall asks a font for. */
enum class TypographyType { HEADLINE_SMALL, BODY_LARGE }

/** Picks the font of each text style; null keeps the theme's. */
interface FontProvider {
    fun getFont(type: TypographyType): FontFamily?
}
