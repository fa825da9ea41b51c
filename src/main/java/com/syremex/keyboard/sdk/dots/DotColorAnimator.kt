package com.syremex.keyboard.sdk.dots

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Paint

class DotColorAnimator(
    private val dotView: DotView,
    private val targetColor: Int,
    private val endColor: Int,
    private val delay: Long
) : Runnable {
    override fun run() {
        // The circle is redrawn in targetColor at once; the fade below brings it back to endColor.
        dotView.paint = Paint().apply {
            color = targetColor
        }
        dotView.invalidate() // Update the color immediately

        // The fade starts from the circle's current color, the targetColor just set.
        val initialColor = dotView.paint!!.color

        // This fades the circle, not the view background (the dot view fills the whole layout),
        // to endColor over one second, after delay.
        ValueAnimator.ofObject(ArgbEvaluator(), initialColor, endColor).apply {
            duration = 1000L
            startDelay = delay
            addUpdateListener { animator ->
                dotView.paint!!.color = animator.animatedValue as Int
                dotView.invalidate()
            }
        }.start()
    }
}
