/*
 * Bundles emoji panel geometry: navigation keys with their strip and item width, plus the emoji
 * area, emojis per row and emoji width.
 */
package com.syremex.keyboard.sdk.emoji

import android.graphics.RectF

internal data class EmojiLayout(
    val navigationItems: List<Key>,
    val navigationArea: RectF,
    val navigationItemWidth: Float,
    val emojiArea: RectF,
    val emojisPerRow: Int,
    val emojiWidth: Int
)
