/*
 * Enumerates the kinds of prediction, and Keep stops code shrinking from removing or renaming
 * them.
 */
package co.quavinia.syremex.core.prediction.model

import androidx.annotation.Keep

@Keep
enum class PredictionModelType {
    WORD,
    EMOJI,
    MEDIA,
    SKYSCANNER,
    YELP,
    SEARCH
}
