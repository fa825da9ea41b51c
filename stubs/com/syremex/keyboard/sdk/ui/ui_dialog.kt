// Stand-in: material3's Surface (ui.b3.a), TopAppBarColors (ui.s4, its colours as raw longs) and
// Shapes (ui.v2) under their R8 names, as the lowered AnyWrite dialog and app bar use them.
package com.syremex.keyboard.sdk.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.syremex.keyboard.sdk.compose.bridge.compose

typealias v2 = androidx.compose.material3.Shapes

class s4(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long, @JvmField val e: Long)

object b3 {
    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content);
     *  default mask: bit 0 modifier, 1 shape, 2 color, 3 content colour, 4 tonal, 5 shadow elevation, 6 border */
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        val surface = if (defaults and 4 != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
        Surface(
            if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            if (defaults and 2 != 0 || shape == null) androidx.compose.ui.graphics.RectangleShape else shape, surface,
            if (defaults and 8 != 0) contentColorFor(surface) else Color(contentColor.toULong()),
            if (defaults and 16 != 0) 0.dp else tonalElevation.dp,
            if (defaults and 32 != 0) 0.dp else shadowElevation.dp,
            border as androidx.compose.foundation.BorderStroke?,
        ) {
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
        }
    }
}
