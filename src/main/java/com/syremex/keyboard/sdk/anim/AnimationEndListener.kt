package com.syremex.keyboard.sdk.anim

import android.view.View
import android.view.animation.Animation

/** Runs [onEnd] when the animation started on [view] ends. */
class AnimationEndListener(private val view: View, private val onEnd: () -> Unit) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        onEnd()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
