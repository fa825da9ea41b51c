/*
 * Holds the drawing objects and an animator for a wave effect; the animator only drives redraws,
 * calling the supplied invalidate on every update.
 */
package com.syremex.keyboard.sdk.bridge

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.LongSparseArray
import android.graphics.PointF
import com.syremex.keyboard.sdk.display.dpToPx

class WaveAnimationRenderer(
    context: Context,
    val invalidate: () -> Unit,
) {
    val paint = Paint()
    var isRunning = false
    var duration: Long = 800
    val radius: Float = context.dpToPx(7.5f)
    val outerPath = Path()
    val innerPath = Path()
    val bounds = RectF()
    val ripples = LongSparseArray<PointF>()
    val animator: ValueAnimator

    init {
        paint.setStyle(Paint.Style.FILL)
        paint.setAntiAlias(true)
        this.animator = ValueAnimator()
        animator.setFloatValues(0.0f, 1.0f)
        // Runs 0 to 1 in 10 ms cycles and restarts forever, so once started it fires invalidate
        // every frame until cancelled; the 800 ms duration field is not applied to it here.
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.duration = 10
        animator.addUpdateListener { invalidate() }
    }
}
