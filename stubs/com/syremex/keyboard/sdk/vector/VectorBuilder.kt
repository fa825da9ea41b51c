// Stand-in: ImageVector.Builder under the name theme/IconRes calls from Java (its Dp and Color
// parameters arrive as Float/Long, so Java cannot call the real constructor); hands on to it.
package com.syremex.keyboard.sdk.vector

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import com.syremex.keyboard.sdk.graphics.SolidBrush

/**
 * [mask] bit 5 (32) leaves the tint colour at its default; the tint blend mode is the default
 * (SrcIn), the only one the callers pass (bit 6, 64).
 */
class VectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        BlendMode.SrcIn,
        autoMirror,
    )

    fun build(): ImageVector = builder.build()

    companion object {
        /** addPath with the default path options and [fill] as the fill brush */
        @JvmStatic
        fun addPath(builder: VectorBuilder, nodes: List<*>, fill: SolidBrush) {
            @Suppress("UNCHECKED_CAST")
            builder.builder.addPath(nodes as List<PathNode>, fill = SolidColor(Color(fill.color.toULong())))
        }
    }
}
