/*
 * Holds one press's duration, its start and end points, and the area it covers.
 */
package co.quavinia.syremex.core.api

import android.graphics.PointF
import android.graphics.RectF
import androidx.annotation.Keep

@Keep
data class PressPosition(
        val durationMillis: Long,
        val pressStart: PointF,
        val pressEnd: PointF,
        val area: RectF
) {
    /**
     * Copies each point and the rect before offsetting them by topLeft, so this instance's mutable
     * objects stay unchanged; a start of (2,3) with topLeft (10,20) becomes (12,23).
     */
    fun relativeTo(topLeft: PointF) = PressPosition(
            durationMillis,
            PointF(pressStart.x, pressStart.y).apply { offset(topLeft.x, topLeft.y) },
            PointF(pressEnd.x, pressEnd.y).apply { offset(topLeft.x, topLeft.y) },
            RectF(area).apply { offset(topLeft.x, topLeft.y) }
    )
}
