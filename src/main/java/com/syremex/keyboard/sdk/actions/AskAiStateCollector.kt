/*
 * Turns AskAiResultState values pushed through a Flow into view changes or further emissions. For
 * the Ask AI view it streams WriteResponse messages: "start" stores the stream id in a Ref shared
 * with ActionClickListener, plain chunks are appended and scrolled into view, and "end"
 * disconnects the MessagingTransport and restores the controls. For the improve/tone view it
 * expects a Pair whose first item is the state, and it shows loading, the ImproveResponse text, or
 * an error panel with a retry. Both views report errors through KeyboardService.showApiError.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ApiErrorBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiFullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveChangeToneResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.view.View
import com.syremex.keyboard.sdk.valratra.ImproveResponse
import com.syremex.keyboard.sdk.valratra.WriteResponse
import com.syremex.keyboard.sdk.ai.AiAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.SuccessResult
import com.syremex.keyboard.sdk.oj.MessagingTransport

/**
 * type picks the branch in emit, and it decides what target, owner and extra hold. 0 forwards a
 * state pair, 1 drives the Ask AI view, any other value drives the improve/tone view.
 */
class AskAiStateCollector(
    val target: Any?,
    val owner: Any?,
    val extra: Any?,
    val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // Forwards the state, paired with the string in extra, to the view model's
                // selectedTypeFlow, and signals the downstream collector with Unit only after that
                // emit returns.
                val downstream = target as FlowCollector<Any?>
                (owner as AssistantViewModel).selectedTypeFlow.emit(
                    Pair(value as AskAiResultState, extra as String)
                )
                downstream.emit(Unit)
            }
            1 -> {
                val askAiResultState: AskAiResultState? = value as AskAiResultState?
                val binding = target as AskAiFullViewBinding
                // An error with no text yet shows the full error panel; if chunks have already
                // arrived, the partial answer stays and only the controller replaces the stop
                // button.
                if (askAiResultState is ErrorResult) {
                    val text: CharSequence? = binding.resultView.resultText.text
                    if (text == null || text.length == 0) {
                        binding.loadingView.visibility = View.GONE
                        binding.resultView.visibility = View.GONE
                        binding.apiError.root.visibility = View.VISIBLE
                        val service = owner as KeyboardService
                        // The retry handed to showApiError runs a SwitchLambda over the same
                        // binding and session Ref.
                        KeyboardService.showApiError(
                            service,
                            binding.apiError,
                            askAiResultState
                        ) { SwitchLambda(service, binding, extra as Ref.ObjectRef<Any?>, 0).invoke() }
                    } else {
                        binding.resultView.controller.visibility = View.VISIBLE
                        binding.resultView.stopController.visibility = View.GONE
                    }
                } else if (askAiResultState !is SuccessResult) {
                    binding.apiError.root.visibility = View.GONE
                    binding.resultView.visibility = View.GONE
                    binding.loadingView.visibility = View.VISIBLE
                } else {
                    binding.loadingView.visibility = View.GONE
                    binding.apiError.root.visibility = View.GONE
                    binding.resultView.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the controller's space in the layout while
                    // the stop button shows during streaming.
                    binding.resultView.controller.visibility = View.INVISIBLE
                    binding.resultView.stopController.visibility = View.VISIBLE
                    val writeResponse: WriteResponse = askAiResultState.data as WriteResponse
                    if (writeResponse.type == "end") {
                        val service = owner as KeyboardService
                        (service.viewModel.getWriteUseCase.transport as MessagingTransport).disconnect()
                        binding.resultView.controller.visibility = View.VISIBLE
                        binding.resultView.stopController.visibility = View.GONE
                    } else if (writeResponse.type == "start") {
                        (extra as Ref.ObjectRef<Any?>).element = writeResponse.meta?.id
                    } else {
                        // Example: shown text "Hello" and chunk value " world" give "Hello world";
                        // a null text is replaced by the chunk alone.
                        binding.resultView.resultText.text = if (binding.resultView.resultText.text != null) binding.resultView.resultText.text.toString() + writeResponse.value else writeResponse.value
                        // Posted so it runs after the new text has been laid out; the layout can
                        // still be null, which skips the scroll.
                        binding.resultView.resultText.post {
                            // Keeps the newest chunk in sight.
                            val resultText = binding.resultView.resultText
                            // Example: a layout 900 high in a view 300 high scrolls to 600; a
                            // layout shorter than the view gives 0.
                            resultText.layout?.let { resultText.scrollTo(0, maxOf(0, it.height - resultText.height)) }
                        }
                    }
                }
            }
            else -> {
                // A null value leaves pair and state null, so no branch below runs and the view
                // stays as it was.
                val pair: Pair<*, *>? = value as Pair<*, *>?
                val askAiResultState2: AskAiResultState? = pair?.first as AskAiResultState?
                val binding2 = target as ImproveChangeToneResultBinding
                if (askAiResultState2 is ErrorResult) {
                    binding2.loading.visibility = View.GONE
                    val bind: ApiErrorBinding = binding2.apiError
                    bind.root.visibility = View.VISIBLE
                    val service2 = owner as KeyboardService
                    // The retry reruns CHANGE_TONE with whatever string the shared Ref holds at
                    // click time.
                    KeyboardService.showApiError(
                        service2,
                        bind,
                        askAiResultState2
                    ) { service2.requestAiFunction(AiAction.CHANGE_TONE, (extra as Ref.ObjectRef<Any?>).element as String?) }
                } else if (askAiResultState2 is SuccessResult) {
                    val service2 = owner as KeyboardService
                    // The flag listener is rebound on every success so that it holds this result
                    // rather than an earlier one.
                    binding2.response.flagIcon.setOnClickListener(FlagResultClickListener(askAiResultState2, service2, 0))
                    binding2.loading.visibility = View.GONE
                    binding2.apiError.root.visibility = View.GONE
                    binding2.response.root.visibility = View.VISIBLE
                    binding2.response.resultText.text = (askAiResultState2.data as ImproveResponse).value
                } else if (pair != null) {
                    // Loading hides the error panel but leaves any earlier response view visible.
                    binding2.apiError.root.visibility = View.GONE
                    binding2.loading.visibility = View.VISIBLE
                }
            }
        }
    }
}
