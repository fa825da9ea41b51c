/*
 * Shows a row of emoji inside a pill-backed container, one equal-width cell per emoji. Each cell
 * handles its own touches through EmojiClickListener, which is given this prediction, the emoji
 * and the cell. setEmoji clears the row and rebuilds it, so EmojiPredictionPool can reuse one
 * instance for new emoji. onThemeChanged recolours both the pill and the existing cells.
 */
package co.quavinia.syremex.core.prediction.ui

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout

import androidx.annotation.Keep
import androidx.core.view.children

import co.quavinia.syremex.core.prediction.strategy.PredictionListener
import co.quavinia.syremex.core.themes.KeyboardTheme

import com.syremex.keyboard.sdk.emoji2.EmojiTextView
import com.syremex.keyboard.sdk.click.EmojiClickListener
import com.syremex.keyboard.sdk.touch.PressPositionTouchListener

@Keep
class EmojiPrediction(
    context: Context,
    private var emoji: List<String>,
    @JvmField val listener: PredictionListener?
) : TopBarPrediction(context) {

    private val container = LinearLayout(context)

    /**
     * Exposes the list that setEmoji most recently set, or the constructor list if setEmoji has
     * not been called.
     */
    val currentEmoji: List<String>
        get() = emoji

    /**
     * The container is padded and attached before the cells are built, because createEmojiViews
     * adds the cells into it.
     */
    init {
        // With this and the container's clipToPadding turned off, the cells can draw past this
        // view's bounds and the container's padding.
        clipChildren = false
        container.setPadding(
            dpToPx(R.dimen.spacing_x_small),
            dpToPx(1f),
            dpToPx(R.dimen.spacing_x_small),
            dpToPx(2f)
        )
        container.orientation = LinearLayout.HORIZONTAL
        container.gravity = Gravity.CENTER
        container.clipToPadding = false
        addView(container)
        setPillBackground()
        createEmojiViews()
    }

    private fun createEmojiView(context: Context, content: String): EmojiTextView {
        val view = EmojiTextView(context)
        view.text = content
        view.textSize = 15f
        view.gravity = Gravity.CENTER
        view.isSoundEffectsEnabled = false
        // With MATCH_PARENT width and weight 1 in a horizontal row, the cells split the width
        // equally, so three emoji get a third each.
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
            1f
        )
        // The cell is recoloured only when a letters colour is available; otherwise it keeps the
        // default text colour.
        getLettersColor()?.let { view.setTextColor(it) }
        val sound = EmojiClickListener(context, this, content, view)
        // Touches are turned into clicks by EmojiClickListener, which is given this prediction,
        // the emoji and the cell.
        view.setOnTouchListener(PressPositionTouchListener(null, sound))
        return view
    }


    /**
     * Appends cells without clearing the container, so a caller that replaces emoji must remove
     * the old cells first, as setEmoji does.
     */
    private fun createEmojiViews(): List<EmojiTextView> {
        return emoji.map {
            val view = createEmojiView(context, it)
            container.addView(view)
            view
        }
    }

    override val predictionType: PredictionTypes
        get() = PredictionTypes.EMOJI

    /**
     * A matching type is taken to mean an EmojiPrediction for the cast; lists compare by element
     * and order, so [a, b] differs from [b, a].
     */
    override fun isDifferent(prediction: TopBarPrediction): Boolean =
        if (prediction.type == type) {
            (prediction as EmojiPrediction).emoji != emoji
        } else {
            true
        }

    /**
     * Only EmojiTextView children are recoloured, and the pill takes the same letters colour.
     */
    override fun onThemeChanged(theme: KeyboardTheme) {
        setPillBackground(theme.keyLetters)
        container.children.forEach {
            when (it) {
                is EmojiTextView -> {
                    it.setTextColor(theme.keyLetters)
                }
            }
        }
    }

    /**
     * An empty list leaves an empty pill with no cells.
     */
    fun setEmoji(emoji: List<String>) {
        container.removeAllViews()
        this.emoji = emoji
        createEmojiViews()
    }

}
