// Stand-in: the cache field of the material Rounded.ArrowDropDown icon that theme/IconRes fills.
package com.syremex.keyboard.sdk.iconcache

import androidx.compose.ui.graphics.vector.ImageVector

object IconCache {
    @JvmField var arrowDropDown: ImageVector? = null
}
