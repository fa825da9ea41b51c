/*
 * Turns the text of a TextView into an AI request when invoked as a no-argument function. In mode
 * 0 it replaces the keyboard's full-view container with a freshly inflated ask-AI view, submits
 * the text to the view model, wires the view's buttons to click listeners that share one session
 * holder, and collects the view model's input flow into an AskAiStateCollector on the main thread.
 * Any other mode hands the text to the reply result panel instead. Both paths finish by clearing
 * the keyboard's temporary input connection.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiFullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.text.method.ScrollingMovementMethod
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.view.isVisible
import com.cyvazo.android.core.api.extension.isSensitive
import com.syremex.keyboard.sdk.assistant.ActionClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AskAiActionRunner(
    private val keyboardService: KeyboardService,
    private val textView: TextView,
    val mode: Int,
) : Function0<Unit> {
    /**
     * Both branches call runAction, so the mode is only acted on there.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                runAction()
            }
            else -> {
                runAction()
            }
        }
    }


    fun runAction() {
        when (mode) {
            0 -> {
                val text = textView.text.toString()
                keyboardService.showIslandInFullView()

                // One holder is shared by the flag and refresh listeners and the state collector,
                // so a value stored in its element by one of them is seen by the others.
                val askAiSession = Ref.ObjectRef<Any?>()
                val fullViewBinding = AskAiFullViewBinding.inflate(keyboardService.layoutInflater)
                // Clearing first leaves the ask-AI view as the container's only child instead of
                // stacking it on top of a previous panel.
                keyboardService.fullViewBinding.fullViewContainer.removeAllViews()
                keyboardService.fullViewBinding.fullViewContainer.addView(fullViewBinding.root)

                keyboardService.apply {
                    val string = keyboardService.getString(R.string.wainting)
                    fullViewBinding.loadingView.setTitle(string)
                    viewModel.submitInput(text, null)
                    fullViewBinding.contentLayout.apply {
                        isVisible = true
                        startAnimation(
                            AnimationUtils.loadAnimation(context, R.anim.fade_in_anim)
                        )
                    }
                }
                fullViewBinding.askAiText.apply {
                    this.text = text
                    isSensitive = false
                }
                fullViewBinding.closeIcon.setOnClickListener(PanelClickListener(keyboardService, 8))
                fullViewBinding.resultView.apply {
                    applyButton.setOnClickListener(AskAiClickListener(fullViewBinding, keyboardService))
                    copy.setOnClickListener(AskAiClickListener(keyboardService,fullViewBinding, 1))
                    flagButton.setOnClickListener(ActionClickListener(askAiSession,4, keyboardService))
                    refresh.setOnClickListener(com.syremex.keyboard.sdk.actions.ActionClickListener(keyboardService, fullViewBinding, askAiSession, 0))
                    stopButton.setOnClickListener(PanelClickListener(keyboardService, 9))
                }
                fullViewBinding.penIcon.setOnClickListener(AskAiClickListener(keyboardService, fullViewBinding, 2))
                fullViewBinding.askAiText.setOnClickListener(AskAiClickListener(keyboardService, fullViewBinding, 3))
                fullViewBinding.resultView.resultText.movementMethod = ScrollingMovementMethod()

                // Launches AskAiResultCoroutine in a new coroutine scope
                CoroutineScope(Dispatchers.Main).launch(keyboardService.getJob()) {
                    keyboardService.viewModel.inputFlowReadOnly.collect(AskAiStateCollector(fullViewBinding, keyboardService, askAiSession, 1))
                }
                // Runs last, after the text has been read and the request submitted.
                keyboardService.clearTemporaryInputConnection()
            }
            else -> {
                val text = textView.text.toString()
                keyboardService.showReplyResultPanel(text)
                keyboardService.clearTemporaryInputConnection()
            }
        }
    }
}
