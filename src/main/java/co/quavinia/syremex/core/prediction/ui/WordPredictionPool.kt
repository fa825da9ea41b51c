/*
 * Pools WordPrediction views for reuse through one shared instance. A view is cleared as it enters
 * the pool. getPrediction takes the oldest pooled view and sets the new word on it, or builds a
 * new view if none is pooled.
 */
package co.quavinia.syremex.core.prediction.ui

import android.content.Context

import androidx.annotation.Keep

import co.quavinia.syremex.core.prediction.model.PredictionModel
import co.quavinia.syremex.core.prediction.strategy.PredictionListener

@Keep
class WordPredictionPool {
    private val availablePredictions = ArrayList<WordPrediction>()

    fun addPredictionToPool(wordPrediction: WordPrediction) {
        // Clearing on return means a pooled view shows no stale word until getPrediction assigns a
        // new one.
        wordPrediction.clearWord()
        availablePredictions.add(wordPrediction)
    }

    fun clear() {
        availablePredictions.clear()
    }

    fun getPrediction(context: Context, word: PredictionModel.Word, listener: PredictionListener?): WordPrediction {
        return if (availablePredictions.isEmpty()) {
            WordPrediction(context, word, listener)
        } else {
            // The reused view keeps the listener it was built with, because only the word is
            // updated.
            val nearTerm = availablePredictions.removeAt(0)
            nearTerm.updateWord(word)
            nearTerm
        }
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance: WordPredictionPool by lazy {
            WordPredictionPool()
        }

        @JvmStatic
        fun getInstance(): WordPredictionPool {
            return instance
        }
    }
}
