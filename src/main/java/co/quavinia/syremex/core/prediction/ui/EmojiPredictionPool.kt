/*
 * Recycles EmojiPrediction views. getPrediction either takes the oldest view handed back and swaps
 * in new emoji, or builds a new view when the pool is empty. addPredictionToPool returns a view to
 * the pool, and clear drops every pooled view.
 */
package co.quavinia.syremex.core.prediction.ui

import android.content.Context

import androidx.annotation.Keep

import co.quavinia.syremex.core.prediction.strategy.PredictionListener

@Keep
class EmojiPredictionPool {

    private val availablePredictions = ArrayList<EmojiPrediction>()

    fun getPrediction(context: Context, emoji: String, listener: PredictionListener?) =
        getPrediction(context, listOf(emoji), listener)

    fun getPrediction(
        context: Context,
        emoji: List<String>,
        listener: PredictionListener?
    ): EmojiPrediction =
        if (availablePredictions.isEmpty()) {
            EmojiPrediction(
                context,
                emoji,
                listener
            )
        } else {
            // Views are reused first in, first out, and a reused view keeps the listener it was
            // built with, because only its emoji are replaced.
            val prediction = availablePredictions.removeAt(0)
            prediction.setEmoji(emoji)
            prediction
        }

    fun addPredictionToPool(emojiPrediction: EmojiPrediction) {
        // Nothing checks for duplicates, so a view added twice can be handed to two callers.
        availablePredictions.add(emojiPrediction)
    }

    fun clear() {
        availablePredictions.clear()
    }

    companion object {
        /**
         * A single pool is created lazily on first use, and JvmStatic exposes it to Java as a
         * static getter.
         */
        @JvmStatic
        val instance by lazy { EmojiPredictionPool() }
    }

}
