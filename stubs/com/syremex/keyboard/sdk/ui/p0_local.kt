// Stand-in: material3's LocalColorScheme under its R8 name (ui.p0.a_3), as the lowered how-to-use
// content reads the globe icon's tint.
package com.syremex.keyboard.sdk.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.CompositionLocal

@Suppress("UNCHECKED_CAST")
val p0.a_3: CompositionLocal<ColorScheme> get() = ColorSchemeLocal.a as CompositionLocal<ColorScheme>
