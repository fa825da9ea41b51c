/*
 * Runs the given callback when an animation ends, but only if the listener was built with
 * requiredId 17; start, cancel and repeat events do nothing.
 */
package com.syremex.keyboard.sdk.dots

import android.animation.Animator

class CallbackAnimatorListener(
    private val requiredId: Int,
    private val callback: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        if (requiredId == 17) {
            callback()
        }
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
