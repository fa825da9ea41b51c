// Stand-ins for Compose's value-class helpers under the R8 names actions.SwitchLambda uses.
package com.syremex.keyboard.sdk.geometry

import androidx.compose.ui.geometry.Offset

object OffsetValue {
    fun getX(offset: Offset): Float = offset.x

    fun getY(offset: Offset): Float = offset.y
}
