/*
 * Draws a single filled circle from its DotProperties with its paint, which the color animators
 * recolor or replace.
 */
package com.syremex.keyboard.sdk.dots

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

class DotView(context: Context) : View(context) {
    companion object

    // private, internal data variables
    private var dotProperties: DotProperties? = null
    /**
     * Shared by the grow and shrink halves of the spawn bounce.
     */
    internal val animationDuration = 300L
    internal val scaleFactor = 1.3f
    
    // public/protected data variables
    val originalColor: Int
        get() = dotProperties!!.color
    var paint: Paint? = Paint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until setDotProperties has run.
        dotProperties?.let { properties ->
            canvas.drawCircle(
                properties.relativePosition.x,
                properties.relativePosition.y,
                properties.diameter / 2,
                paint!!
            )
        }
    }

    /**
     * Java callers see this method as updateDotProperties.
     */
    @JvmName("updateDotProperties")
    fun setDotProperties(properties: DotProperties) {
        dotProperties = properties
        // Sets the paint to the dot's own color, the same value originalColor returns.
        paint!!.apply {
            color = properties.color
        }
        invalidate()
    }
}
