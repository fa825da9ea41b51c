package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveChangeToneResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import com.syremex.keyboard.sdk.kp.g0
import com.syremex.keyboard.sdk.ai.AiAction

/**
 * Streams the change-tone result into the binding; suspends while collecting and returns only when
 * the stream completes or the coroutine is cancelled.
 */
suspend fun changeToneCoroutine(
    keyboardService: KeyboardService,
    binding: ImproveChangeToneResultBinding,
    askAiSession: g0
) {
    val state =
        keyboardService.viewModel.streamAiFunction(AiAction.CHANGE_TONE)
    val collector = ToneResultCollector(
        binding, keyboardService, askAiSession, 2
    )
    state.collect(collector)
}
