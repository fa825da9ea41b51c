// Stand-in: SolidColor and Color.Black under the names theme/IconRes uses from Java (Color is a
// value class, packed here as its Long); VectorBuilder.addPath turns it into the real SolidColor.
// Hasher also holds Color's equals, hashCode and toString on the packed value and Color.Unspecified,
// as theme/BackgroundTheme and theme/GradientColors call them.
package com.syremex.keyboard.sdk.graphics

import androidx.compose.ui.graphics.Color

class SolidBrush(@JvmField val color: Long)

object Hasher {
    @JvmField val BLACK: Long = Color.Black.value.toLong()
    @JvmField val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

    @JvmStatic fun colorEquals(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    @JvmStatic fun colorHash(color: Long): Int = Color(color.toULong()).hashCode()

    @JvmStatic fun colorToString(color: Long): String = Color(color.toULong()).toString()
}
