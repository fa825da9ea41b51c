/*
 * Feeds every state of the view model's versify flow to an AiActionHandler of kind 6, bound to the
 * versify result view. It keeps collecting until the flow completes or the surrounding coroutine
 * is cancelled.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveVersifyResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import com.syremex.keyboard.sdk.ai.AiAction
import kotlinx.coroutines.CoroutineScope

class VersifyCoroutine(private val service: KeyboardService, private val binding: ImproveVersifyResultBinding) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.viewModel.createTypeState(AiAction.VERSIFY).collect(AiActionHandler(binding, 6, service))
    }
}
