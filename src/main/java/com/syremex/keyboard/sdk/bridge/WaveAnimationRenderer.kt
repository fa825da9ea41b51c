package com.syremex.keyboard.sdk.bridge

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.LongSparseArray
import com.syremex.keyboard.sdk.animation.AnimatorUpdateListener
import com.syremex.keyboard.sdk.dispatch2.LambdaDispatcher
import com.syremex.keyboard.sdk.di.Logger2

class WaveAnimationRenderer(
    context: Context,
    val invalidate: LambdaDispatcher,
) {
    val paint = Paint()
    var isRunning = false
    var duration: Long = 800
    val radius: Float = Logger2.dpToPx(context, 7.5f)
    val outerPath = Path()
    val innerPath = Path()
    val bounds = RectF()
    val ripples = LongSparseArray<Any?>()
    val animator: ValueAnimator

    init {
        paint.setStyle(Paint.Style.FILL)
        paint.setAntiAlias(true)
        this.animator = ValueAnimator()
        animator.setFloatValues(0.0f, 1.0f)
        // Repeats endlessly, so update callbacks keep firing until the animator is cancelled.
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        // The 10 ms cycle only serves as a repeating tick; it is separate from the 800 ms duration
        // field.
        animator.duration = 10
        animator.addUpdateListener(AnimatorUpdateListener(this, 1, animator))
    }
}
