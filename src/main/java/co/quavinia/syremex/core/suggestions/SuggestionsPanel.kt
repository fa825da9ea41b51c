/*
 * Draws a horizontal strip of suggestion words in fixed-width cells and scrolls it by moving the
 * view's own translationX. Suggestion i is centred in cell i+1. Cell 0 holds the dictionary icon
 * and cell -1 the optional leftLabel, both drawn only when showAction is set. snapTo jumps to an
 * index immediately, while animateScrollTo eases there over 250 ms. setFade scales the alpha of
 * all four text paints. The highlight rectangle is offset against the translation so it always
 * covers the visible area.
 */
package co.quavinia.syremex.core.suggestions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import co.quavinia.syremex.core.keyboard.Icon
import co.quavinia.syremex.core.keyboard.KeyboardHelper

class SuggestionsPanel(context: Context, attrs: AttributeSet?) :
    View(context, attrs, defStyleAttr) {

    var suggestions: Array<String> = emptyArray()
    var leftLabel: String? = null
    private var showAction: Boolean = false
    var selectedIndex = 0
    private val highlightRect = RectF()
    var highlight: Int? = null
    private val textPaint = createPaint(KeyboardHelper.getRegularTypeface(), KeyboardHelper.getMinFontSize())
    private val selectedTextPaint = createPaint(KeyboardHelper.getRegularTypeface(), KeyboardHelper.getMinFontSize())
    private val iconPaint = createPaint(KeyboardHelper.getIconsTypeface(), KeyboardHelper.getMidFontSize())
    private val selectedIconPaint = createPaint(KeyboardHelper.getIconsTypeface(), KeyboardHelper.getMidFontSize())
    private val highlightPaint = Paint()
    var equalWidthCells: Boolean = false
    private var cellWidth: Float = 0f

    /**
     * Ascent is negative and descent positive, so their mean is the offset from baseline to glyph
     * centre. Subtracting it from height/2 centres the text vertically.
     */
    private val textCenterOffset = (textPaint.ascent() + textPaint.descent()) / 2f

    private val iconCenterOffset = (iconPaint.ascent() + iconPaint.descent()) / 2f

    private var primaryAlpha = 255
    private var secondaryAlpha = 255

    val learnedMessage = context.getString(R.string.suggestions_suggestion_learned)
    val forgotMessage = context.getString(R.string.suggestions_suggestion_forgot)

    var hasPendingState = false

    private var fade: Float = 1f
    /**
     * Negative values clamp to 0. The selected paints scale secondaryAlpha and the others
     * primaryAlpha.
     */
    fun setFade(value: Float) {
        fade = if (value < 0f) 0f else value
        textPaint.alpha = (primaryAlpha * fade).toInt()
        selectedTextPaint.alpha = (secondaryAlpha * fade).toInt()
        iconPaint.alpha = (primaryAlpha * fade).toInt()
        selectedIconPaint.alpha = (secondaryAlpha * fade).toInt()
    }

    /**
     * Animates translationX, which shifts everything drawn; created lazily on first scroll.
     */
    private val scrollAnimator: ValueAnimator by lazy {
        ValueAnimator().apply {
            duration = 250L
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                translationX = animation.animatedValue as Float
                postInvalidate()
            }
        }
    }

    /**
     * Cancels any running scroll so it cannot overwrite the new position. Example: width 900 gives
     * cell 300, and snapTo(1) sets translationX to -300, so suggestion 1 (drawn at 750) appears
     * centred at 450.
     */
    fun snapTo(index: Int) {
        scrollAnimator.cancel()
        selectedIndex = index
        leftLabel = null
        translationX = -(index * getCellSize())
        setFade(1f)
        postInvalidate()
    }

    /**
     * Starts from the current translationX, so interrupting a scroll continues smoothly.
     * selectedIndex is left unchanged.
     */
    fun animateScrollTo(index: Int, delay: Long) {
        val scroll = scrollAnimator
        scroll.startDelay = delay
        scroll.setFloatValues(translationX, -(index * getCellSize()))
        scroll.start()
    }

    /**
     * In equal-width mode the view width is split across the suggestion count; otherwise a third
     * of the width from onSizeChanged is used.
     */
    private fun getCellSize() = if (equalWidthCells) width / suggestions.size.toFloat() else cellWidth

    private fun getTextVerticalCenter(): Float = height / 2f - textCenterOffset

    override fun onDraw(canvas: Canvas) {
        highlight?.let { color ->
            highlightRect.apply {
                left = -translationX
                top = 0f
                bottom = height.toFloat()
                right = width - translationX
            }
            highlightPaint.color = color
            canvas.drawRect(highlightRect, highlightPaint)
        }

        if (showAction) {
            leftLabel?.let {
                // Centred in cell -1, just left of the icon cell.
                canvas.drawText(it, -1 * getCellSize() + getCellSize() / 2f, getTextVerticalCenter(), selectedTextPaint)
            }
            canvas.drawText(Icon.DICTIONARY.text, getCellSize() / 2f, height / 2f - iconCenterOffset,
                    if (translationX > 0f) selectedIconPaint else iconPaint)
        }
        suggestions.forEachIndexed { index, word ->
            val centerX = (index + 1) * getCellSize() + getCellSize() / 2f
            canvas.drawText(word, centerX, getTextVerticalCenter(),
                    if (index == selectedIndex) selectedTextPaint else textPaint)
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        // Three visible cells, so when not in equal-width mode the middle one is centred on the
        // view.
        cellWidth = width / 3f
    }

    companion object {

        private const val defStyleAttr = 0

        /**
         * Centre alignment makes each drawText x coordinate the cell's centre.
         */
        private fun createPaint(typeface: Typeface, size: Float): Paint = Paint().apply {
            this.typeface = typeface
            textSize = size
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            isSubpixelText = true
        }
    }
}
