// Stand-in: material3's LocalColorScheme under the x0 package's R8 name (x0.p0.a_3), as the
// lowered write/reply top bar reads its icon's tint.
package com.syremex.keyboard.sdk.x0

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.CompositionLocal
import com.syremex.keyboard.sdk.ui.ColorSchemeLocal

object p0 {
    @Suppress("UNCHECKED_CAST")
    @JvmField val a_3: CompositionLocal<ColorScheme> = ColorSchemeLocal.a as CompositionLocal<ColorScheme>
}
