/*
 * Recycles NextSearchPrediction views through one shared pool. Callers return views with
 * addPredictionToPool. getPrediction hands back the oldest pooled view, refreshed with the new
 * brand, url, provider and listener, or builds a new view when the pool is empty. The list is not
 * synchronized.
 */
package co.quavinia.syremex.core.prediction.ui

import android.content.Context

import androidx.annotation.Keep

import co.quavinia.syremex.core.prediction.strategy.PredictionListener

@Keep
class SearchPredictionPool {
    private val availablePredictions = ArrayList<NextSearchPrediction>()

    fun addPredictionToPool(nextSearchPrediction: NextSearchPrediction) {
        availablePredictions.add(nextSearchPrediction)
    }

    fun clear() {
        availablePredictions.clear()
    }

    fun getPrediction(
        context: Context, brand: String, url: String, provider: String, listener: PredictionListener?
    ): NextSearchPrediction {
        if (availablePredictions.isEmpty()) {
            // The constructor takes listener before provider, while updatePrediction takes
            // provider before listener.
            return NextSearchPrediction(context, brand, url, listener, provider)
        } else {
            // removeAt(0) takes the view that was returned earliest, so views are reused in
            // first-in, first-out order.
            val nextSearchPrediction = availablePredictions.removeAt(0)
            nextSearchPrediction.updatePrediction(brand, url, provider, listener)
            return nextSearchPrediction
        }
    }

    companion object {
        /**
         * Renames the JVM getter of the lazy property so it does not clash with the JvmStatic
         * getInstance below.
         */
        @get:JvmName("lazyInstance")
        private val instance: SearchPredictionPool by lazy {
            SearchPredictionPool()
        }

        @JvmStatic
        fun getInstance(): SearchPredictionPool {
            return instance
        }
    }
}
