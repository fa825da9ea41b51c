/*
 * Draws a trackpad overlay: a rounded select-all label centered at the top and three concentric
 * circles around the finger, all scaled by a 0-to-1 reveal value. The animator drives that value,
 * redraws each frame, and hides the view once it has faded to zero while the label is not
 * selected. updateTouchPoint moves the circles and fires the enter/exit callbacks when the
 * selection changes. The animator fires the same callbacks when the reveal leaves or returns to
 * zero, so a listener can receive both.
 */
package co.quavinia.syremex.core.trackpad

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import co.quavinia.syremex.core.common.extensions.resources.dp2px
import co.quavinia.syremex.core.common.extensions.resources.locale
import co.quavinia.syremex.core.keyboard.KeyboardHelper

import com.syremex.keyboard.sdk.a8.TextMetrics
import androidx.appcompat.content.res.AppCompatResources

class TrackPadPanel(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    var onSelectAllEnter: (() -> Unit)? = null
    var onSelectAllExit: (() -> Unit)? = null
    /**
     * Reveal amount, written only by the animator; inside this class it is used instead of View's
     * own alpha.
     */
    private var alpha = 0f
    /** Whether the select-all label is under the finger; not the View's own selected state. */
    @set:JvmName("setSelectAllSelected")
    var selected = false

    /** How far the select-all circle is shown, 0 to 1. */
    val progress: Float get() = alpha

    /**
     * Only antialiasing is set here; its alpha is overwritten on every draw.
     */
    val circlePaint = Paint().apply {
        isAntiAlias = true
    }

    private val textPaint = Paint().apply {
        isAntiAlias = true
        typeface = KeyboardHelper.getBoldTypeface()
        textSize = KeyboardHelper.getMidFontSize()
        textAlign = Paint.Align.CENTER
    }

    var textColor = Color.WHITE
    var highlightColor = Color.BLACK
    /**
     * Stores the caller's PointF object itself.
     */
    private var touchPoint = PointF()
    private val background = requireNotNull(AppCompatResources.getDrawable(context, R.drawable.drawable_button_rounded))
    private val circleRadius = resources.dp2px(70f)
    private val labelTop = resources.dp2px(16f)
    private var selectAllLabel = createSelectAllLabel()
    /**
     * No values are set here. Callers must give it a float range before starting, because the
     * update listener casts animatedValue to Float.
     */
    val animator: ValueAnimator = ValueAnimator().apply {
        interpolator = DecelerateInterpolator()
        duration = 250L

        addUpdateListener {
            val prev = alpha
            alpha = it.animatedValue as Float
            invalidate()
            // Fires only on crossings of exactly zero: 0 to 0.1 triggers enter, and 0.2 to 0
            // triggers exit. A fade that stops above zero never triggers exit.
            if (prev == INITIAL_STATE.toFloat() && alpha > INITIAL_STATE) {
                onSelectAllEnter?.invoke()
            } else if (prev > INITIAL_STATE && alpha == INITIAL_STATE.toFloat()) {
                onSelectAllExit?.invoke()
            }
        }

        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The view stays visible while the label is selected, even once fully faded.
                if (alpha <= 0.0f && !selected) {
                    visibility = View.GONE
                }
            }
        })
    }

    /**
     * Built once at construction, with the text uppercased in the resources' locale.
     */
    fun createSelectAllLabel(): TextMetrics {
        return TextMetrics(
            text = resources.getString(R.string.trackpad_select_all).uppercase(resources.locale),
            horizontalPadding = resources.dp2px(16f),
            verticalPadding = resources.dp2px(12f),
            paint = textPaint
        )
    }

    fun updateTouchPoint(point: PointF) {
        touchPoint = point
        val wasSelected = selected
        // Label is centered horizontally at the top of the panel
        with(selectAllLabel) {
            val center = this@TrackPadPanel.width / 2f
            val labelHalf = this.width / 2f
            bounds.left = (center - labelHalf).toInt()
            bounds.top = labelTop.toInt()
            bounds.right = (center + this.width / 2f).toInt()
            bounds.bottom = (this@TrackPadPanel.labelTop + this.height).toInt()
        }
        // The test uses the square that bounds the circle, not the circle itself. With a 70 dp
        // radius, the finger can sit up to 70 dp below the label's bottom edge and still select
        // it.
        selected = selectAllLabel.bounds.intersects(
            (point.x - circleRadius).toInt(),
            (point.y - circleRadius).toInt(),
            (point.x + circleRadius).toInt(),
            (point.y + circleRadius).toInt()
        )
        // Callbacks fire only when the selection changes, not on every move.
        if (!wasSelected && selected) {
            onSelectAllEnter?.invoke()
        } else if (wasSelected && !selected) {
            onSelectAllExit?.invoke()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipRect(0, 0, width, height)

        with(selectAllLabel) {
            if (background != null) {
                val center = this@TrackPadPanel.width / 2f
                val labelHalf = this.width / 2f
                bounds.left = (center - labelHalf).toInt()
                bounds.top = labelTop.toInt()
                bounds.right = (center + this.width / 2f).toInt()
                bounds.bottom = (this@TrackPadPanel.labelTop + this.height).toInt()
                background.bounds = bounds
                // When selected, the background is capped at 102/255 (40%) and then scaled by the
                // reveal. At reveal 0.5 that gives 51.
                background.alpha = (alpha * if (selected) 102 else 255).toInt()
                background.setColorFilter(highlightColor, PorterDuff.Mode.SRC_ATOP)
                background.draw(canvas)
            }
            // When selected, the text switches to the highlight color over a faint highlight
            // background.
            textPaint.color = if (selected) highlightColor else textColor
            textPaint.alpha = (alpha * 255).toInt()
            canvas.drawText(
                text,
                this@TrackPadPanel.width / 2f,
                labelTop + baseline,
                textPaint
            )
        }

        // Three concentric circles around the touch point, fading towards the edge
        with(circlePaint) {
            // At full reveal the radii are 1, 0.75 and 0.5 of circleRadius with alphas 102, 140
            // and 240. Because the circles overlap, the center looks densest.
            alpha = (102 * this@TrackPadPanel.alpha).toInt()
            canvas.drawCircle(touchPoint.x, touchPoint.y, this@TrackPadPanel.alpha * circleRadius * 1f, circlePaint)
            alpha = (140 * this@TrackPadPanel.alpha).toInt()
            canvas.drawCircle(touchPoint.x, touchPoint.y, this@TrackPadPanel.alpha * circleRadius * 0.75f, circlePaint)
            alpha = (240 * this@TrackPadPanel.alpha).toInt()
            canvas.drawCircle(touchPoint.x, touchPoint.y, circleRadius * this@TrackPadPanel.alpha * 0.5f, circlePaint)
        }
    }

    companion object {
        /**
         * Reveal value of a hidden panel, compared against alpha in the animator.
         */
        @JvmField
        val INITIAL_STATE = 0
    }
}
