/*
 * Builds the AI-answer panel: it hands BaseView the ask_ai_result layout and, in initViews, binds
 * the title, result text, refresh, copy, flag, apply and stop controls into public lateinit fields
 * that callers use directly to set text or attach listeners.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.views

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.Context
import android.util.AttributeSet
import com.syremex.keyboard.sdk.base.BaseView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout



class AskAiResult @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : BaseView(context, attrs, 0) {

    /**
     * Declared above the init block so it already holds its value when initialize() runs during
     * construction, because Kotlin runs initializers in source order.
     */
    private val layoutId = R.layout.ask_ai_result

    // UI
    lateinit var controller: ConstraintLayout
    lateinit var title: AppCompatTextView
    lateinit var resultText: AppCompatTextView
    lateinit var refresh: AppCompatImageView
    lateinit var copy: AppCompatImageView
    lateinit var applyButton: LinearLayoutCompat

    lateinit var stopController: ConstraintLayout
    lateinit var stopButton: LinearLayoutCompat
    lateinit var flagButton: AppCompatImageView

    init {
        initialize()
    }

    /**
     * requireViewById throws if an id is missing from the inflated layout, so a renamed id fails
     * while the view is built instead of leaving a field unset.
     */
    override fun initViews() {
        title = requireViewById<AppCompatTextView>(R.id.title_ask_result)
        resultText = requireViewById<AppCompatTextView>(R.id.result_text)
        refresh = requireViewById<AppCompatImageView>(R.id.refresh)
        copy = requireViewById<AppCompatImageView>(R.id.copy)
        flagButton = requireViewById<AppCompatImageView>(R.id.flag)
        applyButton = requireViewById<LinearLayoutCompat>(R.id.apply_button)
        controller = requireViewById<ConstraintLayout>(R.id.controller)
        stopController = requireViewById<ConstraintLayout>(R.id.stop_controller)
        stopButton = requireViewById<LinearLayoutCompat>(R.id.stop_button)
    }

    override val layoutResourceId: Int
        get() = layoutId
}
