/*
 * Holds one dot's index, center point, diameter and color.
 */
package com.syremex.keyboard.sdk.dots

import android.graphics.PointF

data class DotProperties(
    val index: Int,
    val relativePosition: PointF,
    val diameter: Float,
    val color: Int
)
