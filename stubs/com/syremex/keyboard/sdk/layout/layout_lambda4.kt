// Stand-in: foundation's Row/Column scopes and PaddingValues under the names layout.* that
// compose4.ComposeLambda uses; Dp values arrive as Float.
package com.syremex.keyboard.sdk.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

typealias RowScope = androidx.compose.foundation.layout.RowScope
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope

/** PaddingValues(start, top, end, bottom) of raw Dp values */
fun PaddingValuesImpl(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
