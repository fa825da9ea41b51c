// Stand-in: Density and DpSize under their R8 names (d3.b, d3.g), with Density.toDpSize (z).
package com.syremex.keyboard.sdk.d3

import androidx.compose.ui.unit.DpSize

typealias b = androidx.compose.ui.unit.Density

object g {
    /** DpSize.height in dp */
    @JvmStatic fun a(size: DpSize): Float = size.height.value
    /** DpSize.width in dp */
    @JvmStatic fun b(size: DpSize): Float = size.width.value
}
