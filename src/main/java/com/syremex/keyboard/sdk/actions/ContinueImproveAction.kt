/*
 * Runs the continue result pipeline. Invoking it suspends while the view model flow for
 * AiAction.CONTINUE is collected. Each emitted value goes to an AiActionHandler bound to the
 * continue panel with the integer 1, so it must be called from a coroutine.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveContinueResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import com.syremex.keyboard.sdk.ai.AiAction

class ContinueImproveAction {
    private val service: KeyboardService
    private val binding: ImproveContinueResultBinding
    constructor(
        service: KeyboardService,
        binding: ImproveContinueResultBinding
    ) {
        this.service = service
        this.binding = binding
    }
    suspend operator fun invoke() {
        service.viewModel.createTypeState(AiAction.CONTINUE).collect(
            AiActionHandler(binding, 1, service)
        )
    }

}
