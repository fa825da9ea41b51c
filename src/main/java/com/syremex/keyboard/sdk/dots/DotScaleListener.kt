/*
 * Second half of a dot's bounce: when the grow animation ends, this scales the dot from
 * scaleFactor back to 1 over the same animationDuration.
 */
package com.syremex.keyboard.sdk.dots

import android.view.animation.Animation
import android.view.animation.ScaleAnimation

class DotScaleListener(private val dotView: DotView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // The following animation will return the dot back to regular scale, its natural scale.
        val initialScaleFactor = dotView.scaleFactor
        // The pivot is the center of the DotView, which spans the whole layout, so an off-center
        // dot also moves toward that center while it shrinks.
        val scaleAnimation = ScaleAnimation(
            initialScaleFactor, 1f,
            initialScaleFactor, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = dotView.animationDuration
        }
        dotView.startAnimation(scaleAnimation)
    }
    
    override fun onAnimationRepeat(animation: Animation) {}
}
