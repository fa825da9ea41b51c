package com.syremex.keyboard.sdk.app

/**
 * Whether the top bar stays above an app shown in the keyboard's frame.
 */
enum class TileMode {
    DEFAULT,
    HIDDEN,
}
