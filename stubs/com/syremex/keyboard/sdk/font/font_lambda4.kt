// Stand-in: ui-text's FontWeight, FontStyle and FontSynthesis under the names font.* that
// compose4.ComposeLambda uses (FontSynthesis's constructor is internal to Kotlin).
package com.syremex.keyboard.sdk.font

object FontWeight {
    @JvmField val normal = androidx.compose.ui.text.font.FontWeight.Normal
    @JvmField val semiBold = androidx.compose.ui.text.font.FontWeight.SemiBold
}

fun FontStyle(value: Int) = androidx.compose.ui.text.font.FontStyle(value)

/** FontSynthesis of its raw value: 0 none, 1 all, 2 weight, 3 style. */
fun FontSynthesis(value: Int): androidx.compose.ui.text.font.FontSynthesis = when (value) {
    0 -> androidx.compose.ui.text.font.FontSynthesis.None
    2 -> androidx.compose.ui.text.font.FontSynthesis.Weight
    3 -> androidx.compose.ui.text.font.FontSynthesis.Style
    else -> androidx.compose.ui.text.font.FontSynthesis.All
}
