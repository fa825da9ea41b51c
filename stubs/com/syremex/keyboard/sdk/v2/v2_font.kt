// Stand-in: compose ui-text's font types under the R8 names of the paragraph's typeface lambda
// (m0.ScreenContentLambda variant 1): v2.w FontFamily, v2.d0 FontStyle and v2.e0 FontSynthesis
// (their raw values a, and the resolver's b = resolve with raw style and synthesis, are in
// a1_font.kt, where the lowered files' a1.* import finds them), v2.x FontFamily.Resolver,
// v2.a1 the resolver's State result and v2.z0 an immutable result that holds its typeface.
package com.syremex.keyboard.sdk.v2

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis

typealias w = FontFamily
typealias d0 = FontStyle
typealias e0 = FontSynthesis
typealias x = FontFamily.Resolver
typealias a1 = State<Any>

/** A resolved typeface that no longer changes. */
class z0(override val value: Any) : State<Any>
