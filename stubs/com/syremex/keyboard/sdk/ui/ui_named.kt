// Stand-in: material3 text, typography and elevation under the names the lowered ui files gave
// them (ui.MaterialTextComposables, ui.LocalTypography, ui.ElevationLocals); each hands on to
// material3 1.2.
package com.syremex.keyboard.sdk.ui

import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.syremex.keyboard.sdk.compose.bridge.Ui
import com.syremex.keyboard.sdk.compose.bridge.compose

object MaterialTextComposables {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Ui.text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )

    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )

    /** ProvideTextStyle(style) around [content] */
    @JvmStatic
    fun provideTextStyle(style: TextStyle, content: Function2<*, *, *>, composer: Composer, changed: Int) = composer.compose {
        @Suppress("UNCHECKED_CAST")
        ProvideTextStyle(style, content as @Composable () -> Unit)
    }
}

/**
 * Unlike material3's fromToken, which gives the matching style for every typography token,
 * fromToken here gives titleSmall only for the string "titleSmall" and bodyMedium for any other
 * token.
 */
object LocalTypography {
    @JvmField val typographyLocal: ProvidableCompositionLocal<*> = com.syremex.keyboard.sdk.x0.v4.a
    @JvmField val key: ProvidableCompositionLocal<*> = com.syremex.keyboard.sdk.x0.v4.a
    @JvmField val current: ProvidableCompositionLocal<*> = com.syremex.keyboard.sdk.x0.v4.a

    /** The typography's style for a material3 typography token */
    @JvmStatic
    fun fromToken(typography: androidx.compose.material3.Typography, token: Any): TextStyle =
        com.syremex.keyboard.sdk.tokens.TypographyTokens.style(typography, token)
}

object ElevationLocals {
    @JvmField val tonalElevation = LocalAbsoluteTonalElevation
}

typealias Modifier = androidx.compose.ui.Modifier
