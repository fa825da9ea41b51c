/*
 * Maps the integer id an engine reports for a word to a type, with helpers that group types into
 * suggestions, corrections and entered text.
 */
package co.quavinia.syremex.core.prediction.model

import androidx.annotation.Keep

@Keep
enum class PredictionWordType(val engineId: Int) {
    ENTERED_TEXT(0),
    SUGGESTION(1),
    AUTO_CORRECTION(2),
    ENTERED_TEXT_AUTO_CORRECTION(3),
    EMOJI(4),
    UNKNOWN(5);

    fun isSuggestion() = this == SUGGESTION || this == EMOJI
    fun isCorrection() = this == AUTO_CORRECTION
    fun isEntered() = this == ENTERED_TEXT || this == ENTERED_TEXT_AUTO_CORRECTION

    @Keep
    companion object {
        /**
         * Scans every constant, so any id without a match, such as 7 or -1, yields UNKNOWN rather
         * than throwing.
         */
        fun findById(id: Int): PredictionWordType =
            values().find { it.engineId == id } ?: UNKNOWN
    }
}
