package com.syremex.keyboard.sdk.emoji

import android.graphics.RectF

/**
 * Computed geometry of the navigation bar and the emoji grid.
 */
internal data class EmojiLayout(
    val navigation: List<Key>,
    val navigationRect: RectF,
    val navigationSize: Float,
    val emojiRect: RectF,
    val emojiColumns: Int,
    val emojiSize: Int
)
