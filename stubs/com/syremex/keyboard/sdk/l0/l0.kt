// Stand-in: foundation-layout types under their R8 names (package l0).
package com.syremex.keyboard.sdk.l0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope

typealias e = Arrangement.HorizontalOrVertical
typealias k1 = RowScope
typealias w = ColumnScope
typealias a1 = PaddingValues

/** The modifier FillElement (internal to foundation) is, as the lowered files name its type. */
typealias FillElement = androidx.compose.ui.Modifier

/** HorizontalAlignElement (internal to foundation): ColumnScope.align(alignment) as a modifier. */
fun HorizontalAlignElement(alignment: androidx.compose.ui.Alignment.Horizontal): androidx.compose.ui.Modifier =
    with(x.a as ColumnScope) { androidx.compose.ui.Modifier.align(alignment) }
