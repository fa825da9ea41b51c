/*
 * Combines a column strategy and a null-service strategy behind one PredictionStrategy, with
 * exactly one of them active at a time. Which one is active depends on the locale: "ja-JP" selects
 * columns and anything else selects the default. Setup, language, panel, theme and next-word calls
 * go to both strategies, so the inactive one stays current. Data, layout, reset, search and
 * container calls go only to the active one. init must run first so that a later switch can give
 * the newly active strategy the saved container.
 */
package co.quavinia.syremex.core.prediction.strategy

import android.graphics.Rect
import android.widget.FrameLayout

import androidx.annotation.Keep

import co.quavinia.syremex.core.keyboard.KeyboardHelper
import co.quavinia.syremex.core.prediction.model.PredictionModel
import co.quavinia.syremex.core.themes.KeyboardTheme

import com.syremex.keyboard.sdk.decoration.ColumnsPredictionStrategy
import com.syremex.keyboard.sdk.prediction.NullServicePredictionStrategy

@Keep
class CoreContainerStrategy: PredictionStrategy {

    private val columnStrategy = ColumnsPredictionStrategy()
    private val defaultStrategy = NullServicePredictionStrategy()
    /**
     * The order of this list sets which strategy receives each broadcast call first.
     */
    private val strategies = listOf(columnStrategy, defaultStrategy)
    /**
     * Stays the default until init or onLanguageChanged picks by locale, so routed calls made
     * before init reach the null-service strategy.
     */
    private var currentStrategy: PredictionStrategy = defaultStrategy

    private var currentLanguage = KeyboardHelper.getLocale()
    /**
     * Only the exact string "ja-JP" selects columns, so "ja" or "ja-jp" get the default.
     */
    private val isColumnLanguage get() = currentLanguage == "ja-JP"

    private var parent: FrameLayout? = null
    private var listener: PredictionListener? = null

    private var initialized = false

    override fun addNextSearch(search: PredictionModel.Search) {
        currentStrategy.addNextSearch(search)
    }

    override fun init(parent: FrameLayout, listener: PredictionListener) {
        this.listener = listener
        // A repeat init skips setup and re-parents only the active strategy, and the inactive one
        // keeps its earlier container.
        if (initialized) {
            onParentContainerChanged(parent, listener)
            return
        }

        this.parent = parent
        // Both strategies are initialised up front so that either can be switched in later without
        // another init.
        strategies.forEach { it.init(parent, listener) }
        currentStrategy = if (isColumnLanguage) columnStrategy else defaultStrategy
        initialized = true
    }

    override fun isFullSize(): Boolean =
        currentStrategy.isFullSize()

    override fun onLanguageChanged(locale: String) {
        currentLanguage = locale
        val previousStrategy = currentStrategy
        currentStrategy = if (isColumnLanguage) columnStrategy else defaultStrategy
        val currentParent = parent
        val currentListener = listener
        // Only a real switch after init hands the saved container to the newly active strategy;
        // before init, parent is null and the switch only changes the reference.
        if (currentStrategy !== previousStrategy && currentParent != null && currentListener != null) {
            currentStrategy.onParentContainerChanged(currentParent, currentListener)
        }
        // The inactive strategy also receives the locale, after any re-parenting above.
        strategies.forEach {
            it.onLanguageChanged(locale)
        }
    }

    override fun onPanelCollapsed() {
        strategies.forEach { it.onPanelCollapsed() }
    }

    override fun onPanelExpanded() {
        strategies.forEach { it.onPanelExpanded() }
    }

    /**
     * Only the parent is stored here, and only the active strategy is moved to the new container.
     */
    override fun onParentContainerChanged(parent: FrameLayout, listener: PredictionListener) {
        this.parent = parent
        currentStrategy.onParentContainerChanged(parent, listener)
    }

    override fun onPredictionsChanged(predictions: List<PredictionModel>) {
        currentStrategy.onPredictionsChanged(predictions)
    }

    override fun onSuggestionsChanged(
        suggestions: List<String>,
        bestSuggestion: Int,
        fitted: Int
    ) {
        currentStrategy.onSuggestionsChanged(suggestions, bestSuggestion, fitted)
    }

    override fun onThemeChanged(theme: KeyboardTheme) {
        strategies.forEach { it.onThemeChanged(theme) }
    }

    override fun predictionLayout(): List<Pair<PredictionModel, Rect>> =
        currentStrategy.predictionLayout()

    override fun reset() {
        // Only the active strategy is reset, and the inactive one keeps its state.
        currentStrategy.reset()
    }

    override fun setNextWordPredictionEnabled(enabled: Boolean) {
        strategies.forEach { it.setNextWordPredictionEnabled(enabled) }
    }

}
