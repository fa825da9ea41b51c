package com.syremex.keyboard.sdk.bridge

import android.animation.Animator

class AnimatorEndListener(val callback: (() -> Unit)?) : Animator.AnimatorListener {
    /**
     * A cancel runs the callback here and again in onAnimationEnd, which Android calls after a
     * cancel.
     */
    override fun onAnimationCancel(animation: Animator) {
        invokeCallback(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        callback?.invoke()
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

    fun invokeCallback(animation: Animator) {
        callback?.invoke()
    }
}
