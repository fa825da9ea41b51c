/*
 * Overlays the speech controls on the keyboard and draws an animated circle behind them. The panel
 * inflates layout_speech_panel, binds its close and speak buttons by hand, and forwards their
 * clicks to a SpeechPanelListener. In onDraw, the inner circle's size and opacity follow
 * `progress`, and a fainter outer ring's size follows `pulseLevel`. The reveal animator drives
 * `progress`. When it ends at exactly 1 it starts the endless pulse animator, and when it ends
 * anywhere else it cancels the pulse. applyTheme sets the circle, icon and translucent background
 * colours.
 */
package co.quavinia.syremex.core.speech

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import co.quavinia.syremex.core.common.extensions.resources.dp2px
import co.quavinia.syremex.core.keyboard.KeyboardHelper
import co.quavinia.syremex.core.themes.KeyboardTheme
import com.syremex.keyboard.sdk.databinding.LayoutSpeechPanelBinding
import com.syremex.keyboard.sdk.speech.SpeechPanelListener
import androidx.viewbinding.ViewBindings
import kotlin.math.max

class SpeechPanel(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Runs from 0 (hidden) to 1 (fully revealed). The setter requests a redraw so each reveal
     * frame shows up.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * Written by the pulse animator, climbing from 0 to 1 on every cycle; the redraw is posted
     * from that listener.
     */
    var pulseLevel: Float = 0f

    /** The input level the pulse eases toward (SpeechPanelAnimator); the recognizer's rms in dB. */
    var baseScale: Float = 0f

    val binding: LayoutSpeechPanelBinding
    private val circlePaint = Paint().apply { isAntiAlias = true }
    private val labelPaint = Paint().apply {
        isAntiAlias = true
        typeface = KeyboardHelper.getBoldTypeface()
        textSize = KeyboardHelper.getMidFontSize()
        textAlign = Paint.Align.CENTER
    }

    private val pulseAnimator = ValueAnimator()
    /**
     * Inner circle radius in pixels when `progress` is 1; the outer ring is drawn larger than
     * this.
     */
    private val maxRadius = resources.dp2px(50f)
    /**
     * Eases `progress` over 250 ms, slowing toward the end.
     */
    private val revealAnimator = ValueAnimator().apply {
        interpolator = DecelerateInterpolator()
        duration = 250L
        addUpdateListener { animation -> progress = animation.animatedValue as Float }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // An exact 1 means a completed reveal. Any other end value, such as a reversal
                // back toward 0, stops the pulse so it does not keep redrawing a hidden panel.
                if (progress == 1f) {
                    pulseAnimator.start()
                } else {
                    pulseAnimator.cancel()
                }
            }
        })
    }

    private val center: PointF

    init {
        // Inflating under an AppCompat theme gives the AppCompatImageView children the theme
        // attributes they resolve at inflation.
        val themedContext = ContextThemeWrapper(context, R.style.Theme_AppCompat)

        View.inflate(themedContext, R.layout.layout_speech_panel, null)

        val view = LayoutInflater.from(themedContext).inflate(R.layout.layout_speech_panel, null, false)
        val speakButtonId = R.id.speakButton
        val speakStopId = R.id.close
        // Binding by hand. If a button is missing, an NPE names its resource, and the close button
        // is checked first.
        val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, speakStopId)
        val speakButton = ViewBindings.findChildViewById<AppCompatImageView>(view, speakButtonId)
        if (closeButton == null || speakButton == null) {
            val missingId = if (closeButton == null) speakStopId else speakButtonId
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        }
        // The layout root must be a ConstraintLayout, otherwise this cast throws.
        binding = LayoutSpeechPanelBinding(view as ConstraintLayout, closeButton, speakButton)
        addView(view)

        // The pulse loops forever, jumping back to 0 after each pass to 1, until the reveal end
        // listener cancels it.
        pulseAnimator.repeatMode = ValueAnimator.RESTART
        pulseAnimator.repeatCount = ValueAnimator.INFINITE
        pulseAnimator.setFloatValues(0f, 1f)
        pulseAnimator.addUpdateListener { animation ->
            pulseLevel = animation.animatedValue as Float
            postInvalidate()
        }

        // A single PointF is reused by onDraw so that drawing allocates nothing per frame.
        center = PointF()
    }

    /**
     * Each call replaces the previous click handlers on both buttons.
     */
    fun setListener(listener: SpeechPanelListener) {
        binding.closeButton.setOnClickListener {
            listener.onCloseClicked()
        }
        binding.speakButton.setOnClickListener {
            listener.onSpeakClicked()
        }
    }

    /**
     * Uses the trackpad cursor colour for the circle. When the letter colour would equal that
     * colour, the speak icon falls back to the background colour so it stays visible on the
     * circle.
     */
    fun applyTheme(theme: KeyboardTheme) {
        val highlighted = theme.trackPadCursor
        val letters = (theme.buttonActionLetters ?: theme.keyLetters)
            .takeIf { it != highlighted } ?: theme.background
        circlePaint.color = highlighted
        setBackgroundColor(theme.background.let {
            // Keeps the theme background's RGB but forces alpha to 80/255 (about 31%); e.g.
            // 0xFF202020 becomes 0x50202020.
            Color.argb(
                80,
                it shr 16 and 0xFF, it shr 8 and 0xFF, it and 0xFF
            )
        })
        binding.speakButton.setColorFilter(letters)
        binding.closeButton.setColorFilter(theme.keyLetters)
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val center = center
        center.x = width / 2f
        center.y = height / 2f
        canvas.clipRect(0, 0, width, height)
        // Inner circle follows the reveal progress, the outer ring pulses with the current level
        circlePaint.apply {
            // At progress 0.5 the inner circle has alpha 127 and half of maxRadius.
            alpha = (progress * 255f).toInt()
            canvas.drawCircle(center.x, center.y, progress * maxRadius * 1f, this)
        }
        circlePaint.apply {
            // With pulseLevel in 0..1, (pulseLevel+2)*200/12 only reaches 33–50, so max picks 100
            // and ring alpha is 100*progress. The radius factor 1+(pulseLevel+2)/12 grows from
            // about 1.17 to 1.25 of the inner radius.
            alpha = (progress * max(100f, (pulseLevel + 2f) * 200 / 12f)).toInt()
            canvas.drawCircle(center.x, center.y, progress * maxRadius * (1f + (pulseLevel + 2f) / 12f), this)
        }
    }

    companion object {
        /**
         * Zero means no default style attribute is applied.
         */
        internal const val defStyleAttr = 0
    }
}
