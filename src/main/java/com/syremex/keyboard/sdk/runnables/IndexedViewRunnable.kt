package com.syremex.keyboard.sdk.runnables

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.syremex.keyboard.sdk.dots.DotLayout
import com.syremex.keyboard.sdk.dots.DotScaleListener
import com.syremex.keyboard.sdk.dots.DotView

/**
 * One step of the dots' loading wave (the [kind] 4 runnable, the only one posted): pulses the dot
 * at [index] (grow, then DotScaleListener shrinks it back) and, after the layout's last dot, runs
 * [onWaveEnd] to schedule the next wave.
 */
class IndexedViewRunnable(
    private val dotView: DotView,
    private val index: Int,
    private val onWaveEnd: () -> Unit,
    val kind: Int,
) : Runnable {
    override fun run() {
        val pulse = ScaleAnimation(
            1f, dotView.scaleFactor, 1f, dotView.scaleFactor,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = dotView.animationDuration
            setAnimationListener(DotScaleListener(dotView))
        }
        dotView.startAnimation(pulse)
        if (index == (dotView.parent as DotLayout).dots.size - 1) onWaveEnd()
    }
}
