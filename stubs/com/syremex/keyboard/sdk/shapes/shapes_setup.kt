// Stand-in: RoundedCornerShape under the name shapes.RoundedShapes of the lowered keyboard-setup
// content; the corner sizes arrive in dp as plain floats.
package com.syremex.keyboard.sdk.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object RoundedShapes {
    @JvmStatic fun rounded(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float) =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
}
