/*
 * Base class for the pills shown in the keyboard's top bar. It fixes their layout and touch
 * handling and paints their shared pill background. Subclasses declare their PredictionTypes value
 * and implement isDifferent, which callers use to decide whether a shown pill needs replacing.
 * setPillBackground tints the prediction_pill drawable, by default with the current theme's
 * key-letter colour at low alpha. onThemeChanged is a no-op hook that subclasses override to
 * repaint.
 */
package co.quavinia.syremex.core.prediction.ui

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.annotation.Keep

import co.quavinia.syremex.core.themes.KeyboardTheme
import co.quavinia.syremex.core.themes.ThemesHelper

@Keep
abstract class TopBarPrediction(context: Context) : FrameLayout(context) {

    /**
     * lazy defers reading the abstract predictionType until first use, after the subclass is fully
     * built, and then caches it.
     */
    val type: PredictionTypes by lazy { predictionType }
    abstract val predictionType: PredictionTypes

    var theme: KeyboardTheme? = null
        private set

    /**
     * An InsetDrawable is unwrapped recursively to tint its inner drawable; any other drawable
     * type is left untouched.
     */
    private fun setBackgroundColor(backgroundDrawable: Drawable, color: Int) {
        when (backgroundDrawable) {
            is ShapeDrawable -> backgroundDrawable.paint.color = color
            is ColorDrawable -> backgroundDrawable.color = color
            is GradientDrawable -> backgroundDrawable.setColor(color)
            is InsetDrawable -> backgroundDrawable.drawable?.let { setBackgroundColor(it, color) }
            else -> {
            }
        }
    }

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        clipChildren = false
        isSoundEffectsEnabled = false
    }

    fun dpToPx(dp: Float): Int {
        val scale = resources.displayMetrics.density
        return (dp * scale).toInt()
    }

    fun dpToPx(idRes: Int): Int {
        val scale = resources.displayMetrics.density
        val dp = resources.getDimension(idRes)
        return (dp * scale).toInt()
    }

    /**
     * mutate gives this view its own copy of the drawable state, so tinting one pill does not
     * recolour others that use prediction_pill. A null colour keeps the resource's colour, and the
     * default alpha of 38 out of 255 leaves the pill mostly transparent.
     */
    fun setPillBackground(color: Int? = getLettersColor(), alpha: Int = PILL_ALPHA) {
        setBackgroundResource(R.drawable.prediction_pill)
        background.mutate()
        if (color != null) setBackgroundColor(background, color)
        background.alpha = alpha
    }

    open fun onThemeChanged(theme: KeyboardTheme) { }

    fun getLettersColor(): Int? {
        return ThemesHelper.getCurrentTheme()?.keyLetters
    }

    abstract fun isDifferent(prediction: TopBarPrediction): Boolean

    /**
     * A move gesture lets the parent intercept it, for example to scroll the bar, while every
     * other event, including a null one, keeps the touch on this pill.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.actionMasked == MotionEvent.ACTION_MOVE) {
            parent.requestDisallowInterceptTouchEvent(false)
        } else {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private const val PILL_ALPHA = 38
    }
}
