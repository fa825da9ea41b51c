package com.syremex.keyboard.sdk.engine

import android.graphics.PointF

/**
 * Position of an emoji on the keyboard.
 */
internal data class EmojiPosition(
    /** The emoji. */
    val emoji: String,
    /** Center point of the emoji. */
    val center: PointF,
)
