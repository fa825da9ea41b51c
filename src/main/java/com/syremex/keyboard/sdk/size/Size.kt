/*
 * Pairs a width and a height; DEFAULT sets both to Globals.WRAP_CONTENT.
 */
package com.syremex.keyboard.sdk.size

import com.syremex.keyboard.sdk.bi.ComposeUtils

data class Size(
    val width: ComposeUtils,
    val height: ComposeUtils
) {
    companion object {
        val DEFAULT = Size(
            width = Globals.WRAP_CONTENT,
            height = Globals.WRAP_CONTENT
        )
    }
}
