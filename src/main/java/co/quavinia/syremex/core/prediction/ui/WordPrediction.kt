/*
 * Shows one suggested word as a pill in the keyboard's top bar. The constructor inflates the label
 * with an AppCompat-themed context, applies the theme's letter colour to both the pill and the
 * text, and shows the initial word. Touches go through PressPositionTouchListener with a
 * WordPredictionClick bound to this view and the listener. WordPredictionPool reuses instances
 * through updateWord and clearWord, so the same view can show many words over time.
 */
package co.quavinia.syremex.core.prediction.ui

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.core.view.ViewCompat

import co.quavinia.syremex.core.keyboard.KeyboardHelper
import co.quavinia.syremex.core.prediction.model.PredictionModel
import co.quavinia.syremex.core.prediction.strategy.PredictionListener
import co.quavinia.syremex.core.themes.KeyboardTheme

import com.syremex.keyboard.sdk.touch.PressPositionTouchListener
import com.syremex.keyboard.sdk.predictionpools.WordPredictionClick

@Keep
class WordPrediction(context: Context, word: PredictionModel.Word?, listener: PredictionListener?) : TopBarPrediction(context) {
    var word: PredictionModel.Word? = null

    /**
     * Wrapping the context in Theme_AppCompat lets the layout resolve AppCompat attributes even if
     * the given context lacks that theme.
     */
    private val view = View.inflate(ContextThemeWrapper(context, R.style.Theme_AppCompat), R.layout.`word_prediction`, null)
    private val textView: TextView = ViewCompat.requireViewById(view, R.id.`word_label`)

    override val predictionType: PredictionTypes
        get() = PredictionTypes.NEXT_WORD

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        addView(view)

        setPillBackground()
        textView.typeface = KeyboardHelper.getRegularTypeface()
        // When there is no current theme, the text keeps the colour set by the layout.
        getLettersColor()?.let { textView.setTextColor(it) }

        updateWord(word)
        setOnTouchListener(PressPositionTouchListener(null, WordPredictionClick(this, listener)))
    }

    fun clearWord() {
        updateWord(null)
    }

    /**
     * The pill and the text both take the new theme's keyLetters colour, and the pill keeps the
     * default translucent alpha.
     */
    override fun onThemeChanged(theme: KeyboardTheme) {
        setPillBackground(theme.keyLetters)
        textView.setTextColor(theme.keyLetters)
    }

    /**
     * Words are compared with !=, that is equals, so two equal Word objects count as the same
     * prediction.
     */
    override fun isDifferent(prediction: TopBarPrediction): Boolean = prediction !is WordPrediction || prediction.word != word

    fun updateWord(word: PredictionModel.Word?) {
        this.word = word
        // A null word shows an empty label, which is what clearWord relies on.
        val content = word?.content ?: ""
        this.textView.text = content
    }
}
