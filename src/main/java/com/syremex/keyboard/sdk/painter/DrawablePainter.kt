/*
 * Adapts an Android Drawable to the Painter contract and draws it stretched to the scope's current
 * size. As a RememberObserver, it attaches a callback, makes the drawable visible and starts any
 * animation when remembered. Forgetting or abandoning it reverses those steps. The drawable's
 * invalidations increment a state counter that onDraw reads, so animation frames trigger a redraw.
 * Alpha, color filter and layout direction are forwarded directly to the drawable.
 */
package com.syremex.keyboard.sdk.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import com.syremex.keyboard.sdk.density.LayoutDirection
import com.syremex.keyboard.sdk.draw.DrawScope
import com.syremex.keyboard.sdk.geometry.Offset2
import com.syremex.keyboard.sdk.graphics.CanvasUtils
import com.syremex.keyboard.sdk.graphics.NativeColorFilter
import com.syremex.keyboard.sdk.math.RoundingUtils
import com.syremex.keyboard.sdk.painting.Painter
import com.syremex.keyboard.sdk.runtime.RememberObserver
import com.syremex.keyboard.sdk.runtime.State
import com.syremex.keyboard.sdk.util.ColorUtils

class DrawablePainter(
    val drawable: Drawable
) : Painter(), RememberObserver {

    // State used to invalidate the painter's draw phase when the underlying drawable
    // calls [Drawable.Callback.invalidateDrawable]
    val invalidationCount = ColorUtils.createState(0)

    val intrinsicSizeState: State<Offset2>

    init {
        // The intrinsic size is captured once at construction. No code here updates it afterwards.
        intrinsicSizeState = ColorUtils.createState(Offset2(ParseUtils.intrinsicSizeOf(drawable)))

        // Update the Drawable's bounds if it has an intrinsic size
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // Drawables without an intrinsic size report -1, so their bounds are left alone until
            // onDraw sets them.
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
        }
    }

    /**
     * Lazy, so a single callback and main-looper Handler are created on first use and reused
     * across remember cycles. Scheduled animation frames therefore run on the main thread.
     */
    val callback: Drawable.Callback by lazy {
        val handler = Handler(Looper.getMainLooper())
        object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) {
                // Bumping the counter invalidates any draw that read it in onDraw.
                invalidationCount.value++
            }

            override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
                handler.postAtTime(what, time)
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                handler.removeCallbacks(what)
            }
        }
    }

    override fun onRemembered() {
        drawable.callback = callback
        // The second argument asks the drawable to restart its animation from the beginning.
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun onForgotten() {
        // Forgetting uses the same teardown as abandoning.
        onAbandoned()
    }

    override fun onAbandoned() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // Clearing the callback stops the drawable from invalidating or scheduling through this
        // painter after removal.
        drawable.callback = null
    }

    override fun applyAlpha(alpha: Float) {
        // Maps 0..1 onto 0..255 and clamps the result. For example, 1.2 × 255 = 306 becomes 255.
        drawable.alpha = RoundingUtils.round(alpha * 255).coerceIn(0, 255)
    }

    override fun applyColorFilter(colorFilter: NativeColorFilter?) {
        val cf = if (colorFilter != null) {
            // A null filter clears any filter already set on the drawable.
            colorFilter.nativeFilter
        } else null
        drawable.colorFilter = cf
    }

    override fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
        )
    }

    override val intrinsicSize: Long get() =  intrinsicSizeState.value.packedValue

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas

        // Read the invalidation count so that invalidations of the drawable trigger a redraw
        invalidationCount.value

        // Bounds are reset on every draw, replacing the intrinsic bounds from init, so the
        // drawable fills the current size.
        val dstWidth: Int = RoundingUtils.round(size.width)
        val dstHeight: Int = RoundingUtils.round(size.height)

        drawable.setBounds(0, 0, dstWidth, dstHeight)

        // Saving before drawing and restoring in finally keeps any canvas changes the drawable
        // makes from leaking out, even if draw throws.
        try {
            canvas.save()
            drawable.draw(CanvasUtils.nativeCanvas(canvas))
        } finally {
            canvas.restore()
        }
    }
}
