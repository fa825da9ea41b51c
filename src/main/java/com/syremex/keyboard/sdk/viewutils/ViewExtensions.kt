package com.syremex.keyboard.sdk.viewutils

import android.graphics.PointF
import android.view.View

/**
 * The point, given in this view's coordinates, in the coordinates of another view on the same
 * screen.
 */
fun View.translatePoint(point: PointF, target: View): PointF {
    val from = IntArray(2).also { getLocationOnScreen(it) }
    val to = IntArray(2).also { target.getLocationOnScreen(it) }
    return PointF(point.x + from[0] - to[0], point.y + from[1] - to[1])
}
