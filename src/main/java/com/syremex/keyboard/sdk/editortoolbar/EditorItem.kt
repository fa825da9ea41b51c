package com.syremex.keyboard.sdk.editortoolbar

import co.quavinia.syremex.core.keyboard.Icon

/**
 * One button of the editor extension bar: its style key, the icon glyph it shows, the editor
 * action it runs ("select", "copy", "move", "paste", "cut") and its share of the bar's width.
 */
data class EditorItem(
    val key: String,
    val icon: Icon,
    val action: String,
    val width: Float,
)
