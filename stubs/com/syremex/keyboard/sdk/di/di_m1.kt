// Stand-in: the design system's AnyWriteBackground under its R8 name (di.m1.a, also gf.n0.a) as the
// lowered previews call it (modifier, content, composer, changed, default mask: bit 0 modifier):
// a Surface of the theme's background (theme.ShapeTokens.KEY; an unspecified colour is transparent,
// an unspecified elevation none) filling the modifier, with no tonal elevation for its content
// (a row's content, such as the setup button's, in a Row).
package com.syremex.keyboard.sdk.di

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.theme.ShapeTokens

object m1 {
    @JvmStatic
    fun a(modifier: Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) = composer.compose {
        val background = ShapeTokens.KEY.current
        val color = Color(background.color.toULong())
        Surface(
            (if (defaults and 1 != 0 || modifier == null) Modifier else modifier).fillMaxSize(),
            color = if (color == Color.Unspecified) Color.Transparent else color,
            tonalElevation = if (background.tonalElevation.isNaN()) 0.dp else background.tonalElevation.dp,
        ) {
            CompositionLocalProvider(LocalAbsoluteTonalElevation provides 0.dp) {
                @Suppress("UNCHECKED_CAST")
                if (content is Function2<*, *, *>) (content as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
                else Row { (content as Function3<RowScope, Composer, Int, Unit>).invoke(this, currentComposer, 0) }
            }
        }
    }
}
