/*
 * Runs the grammar-fix result pipeline. Invoking it suspends while the view model flow for
 * AiAction.FIX_GRAMMAR is collected. Each emitted value goes to an AiActionHandler built with the
 * grammar panel binding and the integer 3, so it must be called from a coroutine.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveFixGrammarResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import com.syremex.keyboard.sdk.ai.AiAction

class FixGrammarImproveAction {
    private val service: KeyboardService
    private val binding: ImproveFixGrammarResultBinding
    constructor(
        service: KeyboardService,
        binding: ImproveFixGrammarResultBinding
    ) {
        this.service = service
        this.binding = binding
    }
    suspend operator fun invoke() {
        service.viewModel.createTypeState(AiAction.FIX_GRAMMAR).collect(
                AiActionHandler(binding, 3, service)
        )
    }

}
