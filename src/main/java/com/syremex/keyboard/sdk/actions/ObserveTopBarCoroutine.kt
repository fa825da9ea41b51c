/*
 * Feeds each value of the view model's summary flow to an AiActionHandler built with the top-bar
 * binding and the argument 7, suspending until the flow ends or the coroutine is cancelled.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyTopBarBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService

class ObserveTopBarCoroutine(
    private val service: KeyboardService,
    private val binding: ReplyTopBarBinding,
) {
    suspend fun observe() {
        val keyboardService = service
        val flow = keyboardService.viewModel.summaryFlow
        val handler = AiActionHandler(binding, 7, keyboardService)
        flow.collect(handler)
    }
}
