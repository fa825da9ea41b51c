// Stand-in: plain-typed entry points into Compose foundation for the Ask AI screen's lowered
// calls (Dp arrives as its raw Float value; Offset and Dp are value classes, which the lowered
// Java reads and builds through these).
package com.syremex.keyboard.sdk.compose.bridge

import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

object AskAiBridge {
    @JvmStatic fun heightIn(m: Modifier, min: Float, max: Float): Modifier = m.heightIn(Dp(min), Dp(max))

    /** A boxed Offset's packed value: x in the high word, y in the low word */
    @JvmStatic fun packed(offset: Any?): Long {
        val o = offset as Offset
        return (o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** A boxed Offset's x and y, in dp of [density] */
    @JvmStatic fun dpX(density: Density, offset: Any?): Float = (offset as Offset).x / density.density
    @JvmStatic fun dpY(density: Density, offset: Any?): Float = (offset as Offset).y / density.density

    /** A boxed Dp of [value] */
    @JvmStatic fun dp(value: Float): Any = Dp(value)
}
