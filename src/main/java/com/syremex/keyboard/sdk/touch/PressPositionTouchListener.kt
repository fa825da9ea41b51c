/*
 * Turns a touch down and up on a view into a PressPosition handed to onClick, made relative to the
 * view's offset from the keyboard's screen rectangle. On ACTION_DOWN the down point is stored
 * under its pointer id, and on ACTION_UP it is looked up again. The press duration comes from the
 * up event's event time minus its down time. Every event then goes to the optional interceptor,
 * whose result is returned.
 */
package com.syremex.keyboard.sdk.touch

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import co.quavinia.syremex.core.api.PressPosition
import co.quavinia.syremex.core.keyboard.KeyboardHelper

class PressPositionTouchListener(interceptor: ((MotionEvent) -> Boolean)?, private val onClick: (PressPosition) -> Unit) : View.OnTouchListener {

    private val interceptor: ((MotionEvent) -> Boolean)? = interceptor
    private val pointerDownPositions: MutableMap<Int, PointF> = mutableMapOf()

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v != null && event != null) {
            val currentPointerId = event.getPointerId(event.actionIndex)
            // Only plain ACTION_DOWN and ACTION_UP match, because action is compared without
            // masking; other events go straight to the interceptor.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Falls back to the primary pointer when the id is not a usable index
                    val pointerId = event.getPointerId(event.actionIndex)
                    pointerDownPositions[currentPointerId] = if (pointerId >= event.pointerCount) {
                        PointF(event.x, event.y)
                    } else {
                        PointF(event.getX(pointerId), event.getY(pointerId))
                    }
                }
                MotionEvent.ACTION_UP -> {

                    val duration = event.eventTime - event.downTime
                    // Without a recorded down point for this pointer, the up location stands in,
                    // so down and up coincide.
                    val downPoint = pointerDownPositions[currentPointerId] ?: run {
                        val pointerId = event.getPointerId(event.actionIndex)
                        if (pointerId >= event.pointerCount) {
                            PointF(event.x, event.y)
                        } else {
                            PointF(event.getX(pointerId), event.getY(pointerId))
                        }
                    }
                    val upPointerId = event.getPointerId(event.actionIndex)
                    val upPoint = if (upPointerId >= event.pointerCount) {
                        PointF(event.x, event.y)
                    } else {
                        PointF(event.getX(upPointerId), event.getY(upPointerId))
                    }
                    val bounds = Rect()
                    // The drawing rect is in the view's own coordinates and becomes the frame of
                    // the press.
                    v.getDrawingRect(bounds)
                    val boundsFrame = RectF(bounds)

                    val pressPosition = PressPosition(duration, downPoint, upPoint, boundsFrame)
                    val currentLocation: IntArray = IntArray(2)
                    v.getLocationOnScreen(currentLocation)
                    val currentPosition = Point(currentLocation[0], currentLocation[1])

                    val keyboardRect = KeyboardHelper.keyboardScreenRect
                    val keyboardPosition = keyboardRect?.let{
                        Point(it.left, it.top)
                    } ?: Point()

                    val offsetPosition = Point(currentPosition.x, currentPosition.y)
                    // For example, a view at screen (0, 1600) and a keyboard at (0, 1500) give an
                    // offset of (0, 100) for relativeTo.
                    offsetPosition.offset(- keyboardPosition.x, - keyboardPosition.y)
                    val localPressPosition = pressPosition.relativeTo(PointF(offsetPosition))
                    this.onClick(localPressPosition)
                }
            }
            // Without an interceptor every non-null event counts as handled, while a null view or
            // event returns false below.
            return interceptor?.invoke(event) ?: true
        }
        return false
    }
}
