package com.syremex.keyboard.sdk.keyboard

/**
 * What the keyboard area shows: the keys, or one of the panels that take their place.
 */
enum class KeyboardMode {
    TYPING,
    EMOJI,
    SPEECH,
    TRACKPAD,
}
