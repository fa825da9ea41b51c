package com.syremex.keyboard.sdk.bridge

import android.animation.Animator

class AnimatorEndListener(val callback: (() -> Unit)?) : Animator.AnimatorListener {
    /**
     * A cancel runs the callback here; onAnimationEnd, which Android calls after a
     * cancel, then skips it.
     */
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
        invokeCallback(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) {
            cancelled = false
            return
        }
        callback?.invoke()
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

    fun invokeCallback(animation: Animator) {
        callback?.invoke()
    }
}
