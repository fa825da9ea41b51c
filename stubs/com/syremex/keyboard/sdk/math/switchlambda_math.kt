// Stand-in: Offset(x, y) under the R8 name actions.SwitchLambda uses.
package com.syremex.keyboard.sdk.math

import androidx.compose.ui.geometry.Offset

object Points {
    fun pack(x: Float, y: Float): Offset = Offset(x, y)
}
