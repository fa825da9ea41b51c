/*
 * Shows a tappable pill in the keyboard's top bar that offers a next service, with a label, a
 * start icon, an optional end icon and its own colours. The constructor inflates the layout and
 * passes all its arguments to updatePrediction, which ServicePredictionPool also calls when it
 * reuses an instance, so fresh and recycled views get the same setup. A click is forwarded to the
 * PredictionListener, and the view is disabled for 500 ms afterwards. isDifferent compares the
 * stored service and displayed text to decide whether the shown pill must be replaced.
 */
package co.quavinia.syremex.core.prediction.ui

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.core.view.ViewCompat

import co.quavinia.syremex.core.keyboard.KeyboardHelper
import co.quavinia.syremex.core.prediction.strategy.PredictionListener

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

@Keep
class NextServicePrediction(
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
) : TopBarPrediction(context) {

    /**
     * Both values are copied from the latest updatePrediction call so isDifferent can compare them
     * against another pill.
     */
    var displayedContent: String? = null
    var service: Int = 0

    private val view = View.inflate(context, R.layout.next_service_prediction, null)
    private val nextServiceLabel: TextView = ViewCompat.requireViewById(view, R.id.`next_service_label`)
    private val icon: ImageView = ViewCompat.requireViewById(view, R.id.`next_service_icon`)
    private val layout: LinearLayout = ViewCompat.requireViewById(view, R.id.`next_service_layout`)

    /**
     * The no-argument Handler uses the Looper of the thread that builds the view, so the re-enable
     * runs on that thread.
     */
    private val enableHandler = Handler()

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        addView(view)

        updatePrediction(displayedContent, searchContent, triggerSentence, service, iconRes, pillColor, textColor, listener, endIcon)
    }

    override val predictionType: PredictionTypes
        get() = PredictionTypes.NEXT_SERVICE

    /**
     * A prediction of another type always counts as different; with the same type the cast assumes
     * only this class reports NEXT_SERVICE.
     */
    override fun isDifferent(prediction: TopBarPrediction): Boolean {

        return if (prediction.type == type) {
            (prediction as NextServicePrediction).service != service || prediction.displayedContent != displayedContent
        } else true
    }

    fun updatePrediction(
            displayedContent: String,
            searchContent: String,
            triggerSentence: String,
            service: Int,
            iconRes: Int,
            pillColor: Int,
            textColor: Int,
            listener: PredictionListener,
            endIcon: Int?
    ) {
        this.displayedContent = displayedContent
        this.service = service

        // Alpha 255 makes the pill fully opaque in pillColor, instead of the translucent default
        // of 38 that setPillBackground uses.
        setPillBackground(pillColor, 255)
        nextServiceLabel.text = displayedContent
        nextServiceLabel.setTextColor(textColor)
        nextServiceLabel.typeface = KeyboardHelper.getRegularTypeface()

        // The drawable, its padding and the right padding are reset explicitly because a recycled
        // view may still carry an end icon from its previous use.
        if (endIcon == null) {
            nextServiceLabel.compoundDrawablePadding = 0
            nextServiceLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            layout.setPadding(0, 0, 0, 0)
        } else {
            // The end icon sits to the right of the label, with an 8 px gap.
            nextServiceLabel.compoundDrawablePadding = 8
            nextServiceLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, endIcon, 0)
            layout.setPadding(0, 0, resources.getDimensionPixelSize(R.dimen.`next_service_prediciton_small_right_padding`), 0)
        }

        icon.setImageDrawable(VectorDrawableCompat.create(resources, iconRes, null))

        // Each update replaces the click listener, so a tap always reports the searchContent,
        // displayedContent and service from the latest update.
        setOnClickListener {
            //to avoid multiple taps
            it.isEnabled = false
            listener.nextServiceClicked(searchContent, displayedContent, service)
            // The 500 ms delay is how long the pill ignores further taps.
            enableHandler.postDelayed({ it.isEnabled = true }, 500)
        }
    }
}
