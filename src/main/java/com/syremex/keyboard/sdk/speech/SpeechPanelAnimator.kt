/*
 * Applies each animation frame to a speech panel: mode 0 copies the animated Float into progress
 * and alpha, and any other mode smooths pulseLevel toward baseScale.
 */
package com.syremex.keyboard.sdk.speech

import android.animation.ValueAnimator
import co.quavinia.syremex.core.speech.SpeechPanel

class SpeechPanelAnimator(
    val panel: SpeechPanel,
    val originId: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (originId) {
            0 -> {
                val value = animation.animatedValue as Float
                panel.progress = value
                panel.alpha = value
                panel.postInvalidate()
            }
            else -> {
                // Each frame closes a tenth of the gap, so pulseLevel 10 with baseScale 0 becomes
                // 9, then 8.1.
                panel.pulseLevel = 0.9f * panel.pulseLevel + 0.1f * panel.baseScale
                panel.postInvalidate()
            }
        }
    }
}
