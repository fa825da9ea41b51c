package com.syremex.keyboard.sdk.dots

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable

class DotColorAnimator(
    private val dotView: DotView,
    private val targetColor: Int,
    private val endColor: Int,
    private val delay: Long
) : Runnable {
    override fun run() {
        // The circle is redrawn in targetColor from now on; nothing here restores the old paint.
        dotView.paint = Paint().apply {
            color = targetColor
        }
        dotView.invalidate() // Update the color immediately

        // The fade starts from the current background color, or 0 (transparent) when the
        // background is missing or not a ColorDrawable.
        val initialColor = if (dotView.background is ColorDrawable) 
            (dotView.background as ColorDrawable).color else 0

        // This fades the view background, not the circle, to endColor over one second, after
        // delay.
        ValueAnimator.ofObject(ArgbEvaluator(), initialColor, endColor).apply {
            duration = 1000L
            startDelay = delay
            addUpdateListener { animator ->
                dotView.setBackgroundColor(animator.animatedValue as Int)
            }
        }.start()
    }
}
