package com.syremex.keyboard.sdk.gestures

/**
 * The timed gestures GestureTracker schedules while a key is held.
 */
enum class GestureType {
    HOLD,
    REPEAT,
    LONG_HOLD,
    DRAG_HOLD,
}
