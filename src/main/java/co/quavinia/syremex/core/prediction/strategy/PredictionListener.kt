/*
 * Callbacks through which prediction strategies and views reach their host. They cover adding
 * next-service and next-search views, expanding or collapsing the panel, and reporting clicks on
 * services, searches, words and emoji. Word and emoji clicks each come in a plain form and a form
 * with the press position.
 */
package co.quavinia.syremex.core.prediction.strategy

import androidx.annotation.Keep

import co.quavinia.syremex.core.api.PressPosition
import co.quavinia.syremex.core.prediction.model.PredictionModel
import co.quavinia.syremex.core.prediction.ui.NextSearchPrediction
import co.quavinia.syremex.core.prediction.ui.NextServicePrediction

@Keep
interface PredictionListener {
    fun onNextServicePredictionAdded(prediction: NextServicePrediction)
    fun onNextSearchPredictionAdded(prediction: NextSearchPrediction)

    fun expandPanel()
    fun collapsePanel()

    fun nextServiceClicked(provider: String, brand: String, predictionId: Int)
    fun nextSearchClicked(searchProvider: String, brand: String, searchURL: String)

    fun wordClicked(word: PredictionModel.Word)
    fun wordClickedWithPosition(
        word: PredictionModel.Word,
        position: PressPosition,
    )

    fun emojiClicked(emoji: String)
    /**
     * The parameter named word carries the emoji string.
     */
    fun emojiClickedWithPosition(
        word: String,
        position: PressPosition,
    )
}
