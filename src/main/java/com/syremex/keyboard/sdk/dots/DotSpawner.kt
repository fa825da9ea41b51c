package com.syremex.keyboard.sdk.dots

import android.graphics.PointF
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

/**
 * Posted once per dot with a staggered delay; it builds the scaled DotView, adds it, and can play
 * the bounce.
 */
class DotSpawner(
    private val layout: DotLayout,
    private val dotProperties: DotProperties,
    private val index: Int,
    private val scale: Float,
    private val offsetX: Float,
    private val offsetY: Float,
    private val animate: Boolean,
    private val onFinished: (() -> Unit)?
) : Runnable {
    override fun run() {
        // E.g. a 200px square layout gives scale 2 and centre 100: the dot at (46.59, 52.84) lands
        // at (93.18, 105.68) with diameter 26.
        val scaledDiameter = dotProperties.diameter * scale
        val dotView = DotView(layout.context)
        // Map the 0..100 layout grid onto the view, centered on the given offsets
        val scaledPosition = PointF(
            ((dotProperties.relativePosition.x - 50) * scale + offsetX),
            ((dotProperties.relativePosition.y - 50) * scale + offsetY)
        )
        dotView.setDotProperties(
            DotProperties(
                index = index,
                relativePosition = scaledPosition,
                diameter = scaledDiameter,
                color = dotProperties.color
            )
        )
        layout.dots.add(dotView)
        layout.addView(dotView)

        if (animate) {
            // Scale up dot view, trigger the DotScaleListener to do the scale down, which will result in a bounce effect.
            val scaleAnimation = ScaleAnimation(
                1f, dotView.scaleFactor,
                1f, dotView.scaleFactor,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = dotView.animationDuration
                setAnimationListener(DotScaleListener(dotView))
            }
            dotView.startAnimation(scaleAnimation)
        }

        // Notify when all dots are spawned
        if (index == layout.dotProperties.size - 1) {
            // Only the last index calls this, and it has the largest post delay, so it runs once,
            // after every dot is added.
            onFinished?.invoke()
        }
    }
}
