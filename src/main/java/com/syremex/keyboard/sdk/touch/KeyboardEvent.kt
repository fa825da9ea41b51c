package com.syremex.keyboard.sdk.touch

import android.graphics.PointF
import com.sylato.syremex.api.FLKey

/**
 * One point of a press: where the finger was, the key under it and when (uptime milliseconds).
 */
class KeyPress(val point: PointF, val key: FLKey?, val time: Long)

/**
 * When the press started, on the elapsedRealtime clock.
 */
class PressTiming(val startTime: Long)

/**
 * A touch on the keys, as GestureTracker reports it to a KeyHitTester: its type and the points
 * of the press so far, first to last.
 */
class KeyboardEvent(
    val type: Int,
    private val presses: List<KeyPress>,
    val delay: Long = 0L,
) {
    val press: KeyPress get() = presses.first()

    val pressTiming: PressTiming? get() = PressTiming(press.time)

    /** Milliseconds from the first point to the last. */
    val duration: Long get() = lastPress().time - press.time

    fun lastPress(): KeyPress = presses.last()

    /** The point the event is about: the latest one. */
    fun payload(): KeyPress = lastPress()

    fun timestamp(): Long = press.time

    companion object {
        /** The finger is on (or moved onto) a key. */
        const val KeyNearby = 0
        /** The finger left the screen over a key. */
        const val KeyReleased = 1
        /** The touch was taken away. */
        const val KeyCanceled = 2
        /** Held for the long-press delay. */
        const val KeyHeld = 3
        /** Still held: repeats while the tester accepts it. */
        const val KeyRepeated = 4
        const val KeyLongHeld = 5
        /** Held and dragged left past the drag threshold. */
        const val KeyDragHeld = 6
    }
}
