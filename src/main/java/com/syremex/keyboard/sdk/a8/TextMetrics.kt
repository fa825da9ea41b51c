package com.syremex.keyboard.sdk.a8

import android.graphics.Paint
import android.graphics.Rect

class TextMetrics(
    val text: String,

    horizontalPadding: Float,
    verticalPadding: Float,

    paint: Paint
) {
    /**
     * Contains the size metrics of the keys
     */

    /**
     * Gets the width of the key
     *
     * @return Key width
     */
    val width: Float

    /**
     * Value of the height in pixels
     */
    val height: Float

    /**
     * Contains the distance to the vertical center of the key to draw the text centered vertically
     */
    @JvmField
    val baseline: Float

    /**
     * Rect reserved for the bounds of the text
     */
    val bounds: Rect

    init {

        // The padding is added on both sides, so it counts twice.
        this.width = paint.measureText(this.text) + horizontalPadding * 2

        val descent = paint.descent()
        val ascent = paint.ascent()
        this.height = descent - ascent + verticalPadding * 2

        // Centres the glyphs vertically, since ascent is negative. With ascent -30, descent 10 and
        // padding 5, height is 50 and baseline 25 + 10 = 35.
        this.baseline = (height / 2f) - ((descent + ascent) / 2f)

        this.bounds = Rect()
    }

}
