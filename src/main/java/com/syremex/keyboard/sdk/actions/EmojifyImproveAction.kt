/*
 * Runs the emojify result pipeline. Invoking it suspends while the view model flow for
 * AiAction.EMOJIFY is collected. Each value is handed to an AiActionHandler built with the emojify
 * panel binding and the integer 2, so it must be called from a coroutine.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveEmojifyResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import com.syremex.keyboard.sdk.ai.AiAction

class EmojifyImproveAction {
    private val service: KeyboardService
    private val binding: ImproveEmojifyResultBinding
    constructor(
        service: KeyboardService,
        binding: ImproveEmojifyResultBinding
    ) {
        this.service = service
        this.binding = binding
    }
    suspend operator fun invoke() {
        service.viewModel.createTypeState(AiAction.EMOJIFY).collect(
            AiActionHandler(binding, 2, service)
        )
    }

}
