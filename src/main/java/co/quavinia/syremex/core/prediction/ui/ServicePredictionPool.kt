/*
 * Recycles NextServicePrediction views through a single lazily created pool. getPrediction removes
 * the oldest pooled view and refreshes it through updatePrediction, or constructs a new one with
 * the same arguments when the list is empty. Both paths therefore end with the same label, icons,
 * colours and click target. Views go back into the pool only through addPredictionToPool, which
 * does not reset them, and clear drops every pooled view.
 */
package co.quavinia.syremex.core.prediction.ui

import android.content.Context

import androidx.annotation.Keep

import co.quavinia.syremex.core.prediction.strategy.PredictionListener

@Keep
class ServicePredictionPool {
    private val availablePredictions = ArrayList<NextServicePrediction>()

    fun addPredictionToPool(nextServicePrediction: NextServicePrediction) {
        availablePredictions.add(nextServicePrediction)
    }

    fun clear() {
        availablePredictions.clear()
    }

    fun getPrediction(
            context: Context,
            displayedContent: String,
            searchContent: String,
            triggerSentence: String,
            service: Int,
            iconRes: Int,
            pillColor: Int,
            textColor: Int,
            listener: PredictionListener,
            endIcon: Int?
    ): NextServicePrediction {

        // An empty pool is not an error: it just means a fresh view is inflated.
        return if (availablePredictions.isEmpty()) {
            NextServicePrediction(context, displayedContent, searchContent, triggerSentence, service, iconRes, pillColor, textColor, listener, endIcon)
        } else {
            // The reused view keeps whatever parent it had, so callers should detach it before
            // pooling or reusing it.
            val `prediction` = availablePredictions.removeAt(0)
            prediction.updatePrediction(displayedContent, searchContent, triggerSentence, service, iconRes, pillColor, textColor, listener, endIcon)
            prediction
        }
    }

    companion object {
        /**
         * lazy in its default mode builds the pool once, on first access, and every later call
         * returns that same object.
         */
        @get:JvmName("lazyInstance")
        private val instance: ServicePredictionPool by lazy {
            ServicePredictionPool()
        }

        @JvmStatic
        fun getInstance(): ServicePredictionPool {
            return instance
        }
    }
}
