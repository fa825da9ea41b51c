// Stand-in: SolidColor and Color.Black under the names theme/IconRes uses from Java (Color is a
// value class, packed here as its Long); VectorBuilder.addPath turns it into the real SolidColor.
package com.syremex.keyboard.sdk.graphics

import androidx.compose.ui.graphics.Color

class SolidBrush(@JvmField val color: Long)

object Hasher {
    @JvmField val BLACK: Long = Color.Black.value.toLong()
}
