package com.syremex.keyboard.sdk.predictionpools

import co.quavinia.syremex.core.api.PressPosition
import co.quavinia.syremex.core.prediction.strategy.PredictionListener
import co.quavinia.syremex.core.prediction.ui.WordPrediction

/**
 * A press on a word pill: the word it shows now goes to the listener with where it was pressed.
 * A pill with no word reports nothing.
 */
class WordPredictionClick(
    private val prediction: WordPrediction,
    private val listener: PredictionListener?,
) : (PressPosition) -> Unit {

    override fun invoke(position: PressPosition) {
        val word = prediction.word ?: return
        listener?.wordClickedWithPosition(word, position)
    }
}
