/*
 * Runnable that reads the enter-transition callback of one fragment: the fragment of outOperation
 * when isPop is true, otherwise the fragment of inOperation.
 */
package com.syremex.keyboard.sdk.transition

import androidx.fragment.app.SpecialEffectsController

class AnimationEndRunnable(
    val inOperation: SpecialEffectsController.Operation,
    val outOperation: SpecialEffectsController.Operation,
    val isPop: Boolean,
    val lastInViews: com.syremex.keyboard.sdk.e0.f
) : Runnable {
    override fun run() {
        val inFragment = inOperation.fragment
        val outFragment = outOperation.fragment
        val impl = TransitionUtils.defaultEffects
        // Only reads the enter-transition callback; the result is not used.
        if (isPop) {
            outFragment.enterTransitionCallback
        } else {
            inFragment.enterTransitionCallback
        }
    }
}
