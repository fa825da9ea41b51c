// Stand-in: the cache field of the material Rounded.Circle icon that theme/IconRes fills.
package com.syremex.keyboard.sdk.markers

import androidx.compose.ui.graphics.vector.ImageVector

object EmptyMarker {
    @JvmField var circle: ImageVector? = null
}
