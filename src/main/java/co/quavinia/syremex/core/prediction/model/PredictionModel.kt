/*
 * Defines the closed set of suggestion kinds: emoji, words whose type defaults to suggestion,
 * service entries and branded searches, each exposing a display label.
 */
package co.quavinia.syremex.core.prediction.model

import androidx.annotation.Keep

@Keep
sealed class PredictionModel {

    @Keep
    data class Emoji(val content: String) : PredictionModel()

    @Keep
    data class Word(
        val content: String,
        val type: PredictionWordType = PredictionWordType.SUGGESTION
    ) : PredictionModel()

    @Keep
    data class Service(
        val type: PredictionModelType,
        val displayText: String,
        val data: String,
        val term: String
    ) : PredictionModel()

    @Keep
    data class Search(val brand: String, val url: String, val provider: String) : PredictionModel()

    /**
     * The exhaustive when needs no else branch, so any new subclass must add its label here.
     */
    val label
        get() = when (this) {
            is Word -> content
            is Emoji -> content
            is Service -> displayText
            is Search -> brand
        }
}
