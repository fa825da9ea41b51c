package com.syremex.keyboard.sdk.feedback

/**
 * The key gestures that have a sound of their own in a sound set.
 */
enum class GestureType {
    TAP,
    HOLD,
    MODIFIER,
    TOP_BAR_OPEN,
    TOP_BAR_CLOSE,
    BACKSPACE,
    SPACEBAR,
    SWIPE_HORIZONTAL,
}
