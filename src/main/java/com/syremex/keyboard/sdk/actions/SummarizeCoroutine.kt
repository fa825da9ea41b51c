/*
 * Streams the summarize action's states from the view model into an AiActionHandler of kind 5,
 * bound to the summarize result view. It suspends until the flow ends or the launching coroutine
 * is cancelled.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveSummarizeResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import com.syremex.keyboard.sdk.ai.AiAction
import kotlinx.coroutines.CoroutineScope

class SummarizeCoroutine(private val service: KeyboardService, private val binding: ImproveSummarizeResultBinding) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.viewModel.createTypeState(AiAction.SUMMARIZE).collect(AiActionHandler(binding, 5, service))
    }
}
