/*
 * Lists the kinds of top-bar prediction that each TopBarPrediction reports.
 */
package co.quavinia.syremex.core.prediction.ui

import androidx.annotation.Keep

@Keep
enum class PredictionTypes {
    EMOJI, NEXT_SERVICE, NEXT_WORD, NEXT_SEARCH
}
