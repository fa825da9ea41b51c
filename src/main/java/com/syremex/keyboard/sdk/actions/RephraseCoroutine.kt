/*
 * Collects the view model's state flow for the rephrase action and passes each state to an
 * AiActionHandler of kind 4, bound to the rephrase result view. It runs until that flow completes
 * or the calling coroutine is cancelled.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveRePhraseResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import com.syremex.keyboard.sdk.ai.AiAction
import kotlinx.coroutines.CoroutineScope

class RephraseCoroutine(private val service: KeyboardService, private val binding: ImproveRePhraseResultBinding) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.viewModel.createTypeState(AiAction.REPHRASE).collect(AiActionHandler(binding, 4, service))
    }
}
