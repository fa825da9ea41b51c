// Stand-in: the raw values of FontStyle and FontSynthesis (a) and FontFamily.Resolver.resolve with
// raw style and synthesis (b), as the paragraph's typeface lambda (m0.ScreenContentLambda variant
// 1) calls them; in package a1 because the lowered files import a1.*.
package com.syremex.keyboard.sdk.a1

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/** FontStyle's raw value */
val FontStyle.a: Int get() = value

/** FontSynthesis's raw value: 0 none, 1 weight, 2 style, 0xffff all */
val FontSynthesis.a: Int get() = when (this) {
    FontSynthesis.None -> 0
    FontSynthesis.Weight -> 1
    FontSynthesis.Style -> 2
    else -> 0xffff
}

/** resolve with the style and synthesis as raw values */
fun FontFamily.Resolver.b(fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int): State<Any> =
    resolve(fontFamily, fontWeight, FontStyle(fontStyle), when (fontSynthesis) {
        0 -> FontSynthesis.None
        1 -> FontSynthesis.Weight
        2 -> FontSynthesis.Style
        else -> FontSynthesis.All
    })

