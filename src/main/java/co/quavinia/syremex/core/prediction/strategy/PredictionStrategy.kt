/*
 * Defines the contract a prediction strategy follows. init receives a container and a listener,
 * and later container swaps come through onParentContainerChanged. Suggestion and prediction lists
 * arrive as input, and predictionLayout reports each shown prediction with its on-screen
 * rectangle. Panel, language, theme and next-word switches are notifications only.
 * DefaultPredictionStrategy lets an implementation override just the calls it needs.
 */
package co.quavinia.syremex.core.prediction.strategy

import android.graphics.Rect
import android.widget.FrameLayout

import androidx.annotation.Keep

import co.quavinia.syremex.core.prediction.model.PredictionModel
import co.quavinia.syremex.core.themes.KeyboardTheme

import kotlin.Pair

@Keep
interface PredictionStrategy {

    /**
     * CoreContainerStrategy calls this once per strategy and sends later container changes through
     * onParentContainerChanged.
     */
    fun init(parent: FrameLayout, listener: PredictionListener)

    fun onParentContainerChanged(parent: FrameLayout, listener: PredictionListener)

    fun isFullSize(): Boolean

    fun onSuggestionsChanged(suggestions: List<String>, bestSuggestion: Int, fitted: Int)
    fun onPredictionsChanged(predictions: List<PredictionModel>)

    fun setNextWordPredictionEnabled(enabled: Boolean)
    fun onLanguageChanged(locale: String)

    /**
     * Each prediction shown is paired with the rectangle it occupies.
     */
    fun predictionLayout(): List<Pair<PredictionModel, Rect>>

    fun onPanelExpanded()
    fun onPanelCollapsed()

    fun addNextSearch(search: PredictionModel.Search)

    fun onThemeChanged(theme: KeyboardTheme)

    fun reset()

    /**
     * Every method here is a no-op, isFullSize is false and the layout is empty, so a subclass
     * that overrides nothing shows nothing.
     */
    @Keep
    abstract class DefaultPredictionStrategy: PredictionStrategy {

        override fun init(parent: FrameLayout, listener: PredictionListener) {
        }

        override fun onParentContainerChanged(parent: FrameLayout, listener: PredictionListener) {
        }

        override fun isFullSize(): Boolean = false

        override fun onSuggestionsChanged(suggestions: List<String>, bestSuggestion: Int, fitted: Int) {
        }

        override fun predictionLayout(): List<Pair<PredictionModel, Rect>> = emptyList()

        override fun onPredictionsChanged(predictions: List<PredictionModel>) {
        }

        override fun setNextWordPredictionEnabled(enabled: Boolean) {
        }

        override fun onLanguageChanged(locale: String) {
        }

        override fun onPanelExpanded() {
        }

        override fun onPanelCollapsed() {
        }

        override fun addNextSearch(search: PredictionModel.Search) {
        }

        override fun onThemeChanged(theme: KeyboardTheme) {
        }

        override fun reset() {
        }

    }

}
