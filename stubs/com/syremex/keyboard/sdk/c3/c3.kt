// Stand-in: TextAlign and TextDecoration under their R8 names (c3.i, c3.j).
package com.syremex.keyboard.sdk.c3

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/** TextAlign of its raw value: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end. */
fun i(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    else -> TextAlign.End
}

object j {
    @JvmField val c: TextDecoration = TextDecoration.Underline
}
