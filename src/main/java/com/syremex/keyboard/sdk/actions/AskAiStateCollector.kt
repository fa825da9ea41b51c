package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ApiErrorBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiFullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveChangeToneResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.view.View
import com.syremex.keyboard.sdk.valratra.ImproveResponse
import com.syremex.keyboard.sdk.valratra.WriteResponse
import com.syremex.keyboard.sdk.callbacks.LambdaTask
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.SuccessResult
import com.syremex.keyboard.sdk.oj.MessagingTransport
import kotlin.coroutines.CoroutineContext

/**
 * type picks the branch in e, and it decides what target, owner and extra hold. 0 forwards a state
 * pair, 1 drives the Ask AI view, 2 drives the improve/tone view, 3 sets a boolean, 4 passes on
 * distinct keys, and any other value emits within a context.
 */
class AskAiStateCollector(
    val target: Any?,
    val owner: Any?,
    val extra: Any?,
    val type: Int
) : com.syremex.keyboard.sdk.yp.h<Any?> {

    /**
     * Always uses type 4: target is downstream, owner is the flow, and extra holds the previous
     * key.
     */
    constructor(
        flow: com.syremex.keyboard.sdk.yp.f<Any?>,
        previousKey: com.syremex.keyboard.sdk.kp.g0<Any?>,
        downstream: com.syremex.keyboard.sdk.yp.h<Any?>
    ) : this(downstream, flow, previousKey, 4)

    /**
     * Always uses type 5, which the else branch handles.
     */
    constructor(downstream: com.syremex.keyboard.sdk.yp.h<Any?>, coroutineContext: CoroutineContext) : this(
        coroutineContext,
        com.syremex.keyboard.sdk.aq.d0.b(coroutineContext),
        com.syremex.keyboard.sdk.zp.g0(downstream, null),
        5
    )

    override suspend fun e(value: Any?) {
        when (type) {
            0 -> {
                val downstream = target as com.syremex.keyboard.sdk.yp.h<Any?>
                (owner as AssistantViewModel).selectedTypeFlow.j(
                    Pair(value as AskAiResultState?, extra as String?)
                )
                downstream.e(Unit)
            }
            1 -> {
                val askAiResultState: AskAiResultState? = value as AskAiResultState?
                val binding = target as AskAiFullViewBinding
                // With no streamed text yet, the error panel replaces the result. If partial text
                // is already shown, it stays and only the controls come back.
                if (askAiResultState is ErrorResult) {
                    val text: CharSequence? = binding.resultView.resultText.text
                    if (text == null || text.length == 0) {
                        binding.loadingView.visibility = View.GONE
                        binding.resultView.visibility = View.GONE
                        binding.apiError.root.visibility = View.VISIBLE
                        val service = owner as KeyboardService
                        KeyboardService.bindApiError(
                            service,
                            binding.apiError,
                            askAiResultState,
                            SwitchLambda(service, binding, extra as com.syremex.keyboard.sdk.kp.g0<Any?>, 0)
                        )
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
                    binding.resultView.controller.visibility = View.INVISIBLE
                    binding.resultView.stopController.visibility = View.VISIBLE
                    val writeResponse: WriteResponse = askAiResultState.data as WriteResponse
                    // An "end" message closes the transport and shows the controls again. A
                    // "start" message stores its meta id, which ActionClickListener sends with the
                    // next submission. Every other message is a chunk of text.
                    if (writeResponse.type == "end") {
                        val service = owner as KeyboardService
                        (service.viewModel.getWriteUseCase.transport as MessagingTransport).disconnect()
                        binding.resultView.controller.visibility = View.VISIBLE
                        binding.resultView.stopController.visibility = View.GONE
                    } else if (writeResponse.type == "start") {
                        (extra as com.syremex.keyboard.sdk.kp.g0<Any?>).d = writeResponse.meta?.id
                    } else {
                        // Chunks are added to the end of the text: "Hel" followed by "lo" gives
                        // "Hello".
                        binding.resultView.resultText.text = if (binding.resultView.resultText.text != null) binding.resultView.resultText.text.toString() + writeResponse.value else writeResponse.value
                        binding.resultView.resultText.post(AskAiResultRunnable(binding, 0))
                    }
                }
            }
            2 -> {
                val pair: Pair<*, *>? = value as Pair<*, *>?
                val askAiResultState2: AskAiResultState? = pair?.first as AskAiResultState?
                val binding2 = target as ImproveChangeToneResultBinding
                if (askAiResultState2 is ErrorResult) {
                    binding2.loading.visibility = View.GONE
                    val bind: ApiErrorBinding = binding2.apiError
                    bind.root.visibility = View.VISIBLE
                    val service2 = owner as KeyboardService
                    KeyboardService.bindApiError(
                        service2,
                        bind,
                        askAiResultState2,
                        LambdaTask(service2, 1, extra as com.syremex.keyboard.sdk.kp.g0<Any?>)
                    )
                } else if (askAiResultState2 is SuccessResult) {
                    val service2 = owner as KeyboardService
                    binding2.response.flagIcon.setOnClickListener(FlagResultClickListener(askAiResultState2, service2, 0))
                    binding2.loading.visibility = View.GONE
                    binding2.apiError.root.visibility = View.GONE
                    binding2.response.root.visibility = View.VISIBLE
                    binding2.response.resultText.text = (askAiResultState2.data as ImproveResponse).value
                } else if (pair != null) {
                    binding2.apiError.root.visibility = View.GONE
                    binding2.loading.visibility = View.VISIBLE
                }
            }
            3 -> {
                (target as com.syremex.keyboard.sdk.a1.r1<Boolean>).value =
                    if (value as Boolean) {
                        val holder = owner as com.syremex.keyboard.sdk.h0.q1
                        ((extra as com.syremex.keyboard.sdk.a1.l3<*>).value as (Any?, Any?) -> Boolean)
                            .invoke(holder.b(), holder.d())
                    } else {
                        // A false value sets the target to false without calling the comparator.
                        false
                    }
            }
            4 -> {
                // Passes the value on only when its key differs from the previous one
                val flow = owner as com.syremex.keyboard.sdk.yp.f<Any?>
                val key: Any? = flow.e.invoke(value)
                val previousKey = extra as com.syremex.keyboard.sdk.kp.g0<Any?>
                val previous = previousKey.d
                // When previous is identical to nh.b.n, the value passes without calling flow.f.
                // Otherwise it passes only if flow.f returns false. If flow.f tests equality, keys
                // 1, 1, 2 forward the first and third values.
                if (previous === com.syremex.keyboard.sdk.nh.b.n || !(flow.f.invoke(previous, key) as Boolean)) {
                    // The key is stored before the value goes downstream, so the next value is
                    // compared with this key.
                    previousKey.d = key
                    (target as com.syremex.keyboard.sdk.yp.h<Any?>).e(value)
                }
            }
            else -> {
                // Emits downstream within the stored coroutine context
                com.syremex.keyboard.sdk.en.c0.y0(
                    target as CoroutineContext,
                    value,
                    owner,
                    extra as suspend (Any?) -> Unit
                )
            }
        }
    }
}
