// Stand-in: the app's icon base type (theme/MenuIcon, a drawable-resource icon, extends it), whose
// static field also caches the material Rounded.Circle icon that theme/IconRes fills.
package com.syremex.keyboard.sdk.markers

import androidx.compose.ui.graphics.vector.ImageVector

abstract class EmptyMarker {
    companion object {
        @JvmField var circle: ImageVector? = null
    }
}
