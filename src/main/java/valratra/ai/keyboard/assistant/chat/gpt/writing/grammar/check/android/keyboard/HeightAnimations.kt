package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.syremex.keyboard.sdk.bridge.AnimatorEndListener

/** Sets [view]'s layout height to each animated value. */
fun heightUpdater(view: View) = ValueAnimator.AnimatorUpdateListener { animation ->
    view.layoutParams.height = animation.animatedValue as Int
    view.requestLayout()
}

/** Animates [view]'s height to [height] pixels over 200 ms, then runs [onEnd]. */
fun animateHeight(view: View, height: Int, onEnd: (() -> Unit)?) {
    val animator = ValueAnimator.ofInt(view.height, height).setDuration(200L)
    animator.addUpdateListener(heightUpdater(view))
    val animatorSet = AnimatorSet()
    animatorSet.interpolator = AccelerateDecelerateInterpolator()
    animatorSet.play(animator)
    animatorSet.start()
    animatorSet.addListener(AnimatorEndListener(onEnd))
}
