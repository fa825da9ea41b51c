/*
 * Sealed hierarchy of prediction results: suggestion lists with a selected index and type,
 * highlight data as nullable strings, and word/integer pairs for the current word.
 */
package co.quavinia.syremex.core.bus.events

import androidx.annotation.Keep

@Keep
sealed class PredictionEvent {
    data class Suggestions(
        val suggestions: List<String>, val selectedIndex: Int,
        val type: Int
    ) : PredictionEvent() {

        /**
         * Written out in source, this keeps the data-class string format fixed.
         */
        override fun toString(): String {
            return "Suggestions(suggestions=$suggestions, selectedIndex=$selectedIndex, type=$type)"
        }
    }

    data class HighlightSuggestions(val enumType: String?, val jsonString: String?) :
        PredictionEvent() {
        override fun toString(): String {
            return "HighlightSuggestions(enumType=$enumType, jsonString=$jsonString)"
        }
    }

    data class CurrentWordPredictions(val predictions: List<Pair<String, Int>>) : PredictionEvent()
}
