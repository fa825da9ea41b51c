/*
 * Collects the view model's read-only result flow into a kind-0 ReplyStateCollector, so each
 * result state updates the reply view, its adapter and the shared state reference. collect
 * suspends until the flow ends or the coroutine is cancelled.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyFullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import com.syremex.keyboard.sdk.assistant.ReplyAdapter
import kotlin.jvm.internal.Ref

class ObserveReplyCoroutine(
    private val service: KeyboardService,
    private val binding: ReplyFullViewBinding,
    private val controller: ReplyAdapter,
    private val state: Ref.ObjectRef<Any?>,
    private val text: String,
) {
    suspend fun observe() {
        val resultStateFlow = service.viewModel.resultFlowReadOnly
        val collector = ReplyStateCollector(binding, service, controller, state, text, 0)
        resultStateFlow.collect(collector)
    }
}
