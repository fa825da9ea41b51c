package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.views

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.syremex.keyboard.sdk.c.b

class AskAiResult @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : b(context, attrs, 0) {

    private val layoutId = R.layout.ask_ai_result

    // UI
    lateinit var controller: ConstraintLayout
    /**
     * These lateinit fields are assigned only in a(). Reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: AppCompatTextView
    lateinit var resultText: AppCompatTextView
    lateinit var refresh: AppCompatImageView
    lateinit var copy: AppCompatImageView
    lateinit var applyButton: LinearLayoutCompat

    lateinit var stopController: ConstraintLayout
    lateinit var stopButton: LinearLayoutCompat
    lateinit var flagButton: AppCompatImageView

    init {
        b()
    }

    /**
     * Every id here must exist in ask_ai_result with the view type of its field. A missing id or a
     * wrong type fails at runtime, not at compile time.
     */
    override fun a() {
        title = findViewById(R.id.title_ask_result)
        resultText = findViewById(R.id.result_text)
        refresh = findViewById(R.id.refresh)
        copy = findViewById(R.id.copy)
        flagButton = findViewById(R.id.flag)
        applyButton = findViewById(R.id.apply_button)
        controller = findViewById(R.id.controller)
        stopController = findViewById(R.id.stop_controller)
        stopButton = findViewById(R.id.stop_button)
    }

    override fun getLayoutResourceId(): Int {
        return layoutId
    }
}
