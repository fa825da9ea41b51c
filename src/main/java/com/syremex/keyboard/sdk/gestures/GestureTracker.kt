/*
 * Follows each pointer, keyed by pointer id, from down to up or cancel. The down press opens a
 * list of KeyPress records, each move onto a new key appends one, and the release appends the
 * last; the whole list goes to the tester at every step. Timed gestures are handler messages: what
 * picks hold, repeat, long hold or drag, arg1 is the pointer id and obj the pointer's start
 * TouchPoint.
 */
package com.syremex.keyboard.sdk.gestures

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import com.sylato.syremex.api.FLKey
import com.syremex.keyboard.sdk.touch.KeyHitTester
import com.syremex.keyboard.sdk.touch.KeyPress
import com.syremex.keyboard.sdk.touch.KeyboardEvent

/**
 * Turns the touches on a view of keys into KeyboardEvents for its KeyHitTester, one press per
 * pointer. Holds, repeats and drags are timed on the handler (MessageHandler kind 4).
 */
class GestureTracker(context: Context, private val tester: KeyHitTester) : View.OnTouchListener {

    /**
     * One object serves as a pointer's start, hold and repeat entry, so flags set through one map
     * show through the others.
     */
    class TouchPoint(val position: PointF, val key: FLKey?) {
        var held = false
        var longHeld = false
    }

    class Settings(private val density: Float) {
        /** A drag counts once it runs this far (24 dp). */
        fun dragThreshold(): Float = 24f * density
    }

    val settings = Settings(context.resources.displayMetrics.density)
    /**
     * A pointer leaves holdMap and repeatMap only through finish, except that a drag hold removes
     * it from repeatMap to stop its repeats.
     */
    val holdMap = HashMap<Int, TouchPoint>()
    val repeatMap = HashMap<Int, TouchPoint>()
    val dragMap = HashMap<Int, TouchPoint>()
    val startMap = HashMap<Int, TouchPoint>()
    val handler = Handler(Looper.getMainLooper()) { message -> onTimer(message); true }

    /**
     * Holds fire HOLD then LONG_HOLD 400 ms later; REPEAT every 45 ms while the tester accepts
     * it; DRAG_HOLD for a drag left past the threshold, faster with each step down to 60 ms.
     */
    private fun onTimer(message: Message) {
        val index = message.arg1
        when (message.what) {
            1 -> {
                val started = holdMap[index] ?: return
                started.held = true
                if (dispatchGesture(GestureType.HOLD, started)) schedule(3, index, 400L, null)
            }
            2 -> {
                val active = repeatMap[index] ?: return
                // Each repeat queues the next only if the tester accepted this one, so a false
                // return ends the chain.
                if (dispatchGesture(GestureType.REPEAT, active)) schedule(2, index, 45L, null)
            }
            3 -> holdMap[index]?.let {
                it.longHeld = true
                dispatchGesture(GestureType.LONG_HOLD, it)
            }
            4 -> {
                val current = dragMap[index] ?: return
                val start = startMap[index] ?: return
                // Only a leftward drag counts: start x minus current x must exceed the threshold,
                // e.g. 66 px at density 2.75; otherwise nothing is queued and the next move starts
                // a new timer.
                if (start.position.x - current.position.x <= settings.dragThreshold()) return
                if (dispatchGesture(GestureType.DRAG_HOLD, start)) {
                    repeatMap.remove(index)
                    // Delay by step: 0 gives 300 ms, 1 gives 250, 4 gives 100, and from step 5
                    // (50) the 60 ms floor holds.
                    schedule(4, index, maxOf(60L, 300L - message.arg2 * 50L), message.arg2 + 1)
                }
            }
        }
    }

    private val presses = HashMap<Int, MutableList<KeyPress>>()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                val index = event.actionIndex
                val id = event.getPointerId(index)
                val point = PointF(event.getX(index), event.getY(index))
                val key = tester.findKeyAtPoint(point)
                // A press off any key, or on a key that refuses taps, is not tracked and not
                // consumed.
                if (key == null || !tester.isKeyTapAllowed(key)) return false
                val start = TouchPoint(point, key)
                startMap[id] = start
                holdMap[id] = start
                repeatMap[id] = start
                presses[id] = mutableListOf(KeyPress(point, key, event.eventTime))
                tester.onKeyEvent(KeyboardEvent(KeyboardEvent.KeyNearby, presses.getValue(id)))
                schedule(1, id, tester.longPressDelay, null)
                schedule(2, id, tester.longPressDelay, null)
            }
            MotionEvent.ACTION_MOVE -> for (index in 0 until event.pointerCount) {
                val id = event.getPointerId(index)
                val points = presses[id] ?: continue
                val point = PointF(event.getX(index), event.getY(index))
                val key = tester.findKeyAtPoint(point)
                val previous = points.last().key
                dragMap[id] = TouchPoint(point, key)
                // A press is added only on moving to a different key, with both keys known, and
                // only if the previous key allows dragging off it.
                if (key != previous && key != null && previous != null && tester.isKeyDragAllowed(previous)) {
                    points.add(KeyPress(point, key, event.eventTime))
                    tester.onKeyEvent(KeyboardEvent(KeyboardEvent.KeyNearby, points))
                }
                // hasMessages with the start point as token keeps at most one drag timer per
                // pointer; a new one starts at step 0.
                if (dragMap[id] != null && startMap[id] != null && !handler.hasMessages(4, startMap[id])) {
                    schedule(4, id, tester.longPressDelay, 0)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                val index = event.actionIndex
                val id = event.getPointerId(index)
                val points = finish(id) ?: return false
                val point = PointF(event.getX(index), event.getY(index))
                points.add(KeyPress(point, tester.findKeyAtPoint(point) ?: points.last().key, event.eventTime))
                tester.onKeyEvent(KeyboardEvent(KeyboardEvent.KeyReleased, points))
            }
            // The ids are copied because finish removes entries from presses during the loop.
            MotionEvent.ACTION_CANCEL -> for (id in presses.keys.toList()) {
                val points = finish(id) ?: continue
                tester.onKeyEvent(KeyboardEvent(KeyboardEvent.KeyCanceled, points))
            }
        }
        return true
    }

    private fun finish(id: Int): MutableList<KeyPress>? {
        // Every message of this pointer carries its start point as obj, so this one call cancels
        // its hold, repeat, long-hold and drag timers.
        startMap[id]?.let { handler.removeCallbacksAndMessages(it) }
        holdMap.remove(id)
        repeatMap.remove(id)
        dragMap.remove(id)
        startMap.remove(id)
        return presses.remove(id)
    }

    /**
     * Passes a timed gesture on as a KeyboardEvent; true when the tester handled it.
     */
    fun dispatchGesture(type: GestureType, point: TouchPoint): Boolean {
        val id = startMap.entries.firstOrNull { it.value === point || holdMap[it.key] === point }?.key
        // With no tracked list, the event carries a single press at the point, timed by the wall
        // clock rather than the event time base.
        val points = presses[id] ?: mutableListOf(KeyPress(point.position, point.key, System.currentTimeMillis()))
        val eventType = when (type) {
            GestureType.HOLD -> KeyboardEvent.KeyHeld
            GestureType.REPEAT -> KeyboardEvent.KeyRepeated
            GestureType.LONG_HOLD -> KeyboardEvent.KeyLongHeld
            GestureType.DRAG_HOLD -> KeyboardEvent.KeyDragHeld
        }
        return tester.onKeyEvent(KeyboardEvent(eventType, points))
    }

    fun schedule(what: Int, index: Int, delay: Long, step: Int?) {
        val message = Message.obtain(handler, what)
        message.arg1 = index
        message.obj = startMap[index]
        if (step != null) message.arg2 = step
        handler.sendMessageDelayed(message, delay)
    }
}
