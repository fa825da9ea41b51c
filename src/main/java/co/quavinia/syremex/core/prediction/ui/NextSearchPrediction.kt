/*
 * Shows a brand label on a fully opaque palette-coloured pill. A click reports the search
 * provider, brand and URL to the listener. updatePrediction rebinds all four values and the label,
 * so one view can show a different search. Two such predictions count as different only when their
 * brands differ.
 */
package co.quavinia.syremex.core.prediction.ui

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.core.content.ContextCompat

import co.quavinia.syremex.core.prediction.strategy.PredictionListener

@Keep
class NextSearchPrediction(
    context: Context,
    var brand: String,
    private var searchURL: String,
    private var listener: PredictionListener?,
    var searchProvider: String,
) : TopBarPrediction(context) {

    private val view: View

    private val label: TextView

    init {
        // The layout is inflated with no parent, so the layout parameters of its root in the XML
        // are not applied when it is added below.
        view = View.inflate(context, R.layout.next_search_prediction, null)

        label = ViewCompat.requireViewById(view, R.id.next_search_label)
        // The colour is fixed from the palette at alpha 255, not taken from a theme.
        setPillBackground(ContextCompat.getColor(context, R.color.palette_indigo), 255)

        label.text = brand

        addView(view)
        // The click handler reads the fields when the click happens, so values set by
        // updatePrediction take effect without a new handler, and a null listener ignores the
        // click.
        setOnClickListener { this.listener?.nextSearchClicked(this.searchProvider, this.brand, this.searchURL) }
    }

    fun updatePrediction(brand: String, searchURL: String, searchProvider: String, listener: PredictionListener?) {
        this.brand = brand
        this.searchURL = searchURL
        this.searchProvider = searchProvider
        this.listener = listener
        label.text = brand
    }

    override val predictionType: PredictionTypes
        get() = PredictionTypes.NEXT_SEARCH

    /**
     * Only type and brand are compared, so a changed URL or provider alone does not count as
     * different.
     */
    override fun isDifferent(prediction: TopBarPrediction): Boolean =
        prediction.type != type || (prediction as NextSearchPrediction).brand != brand

}
