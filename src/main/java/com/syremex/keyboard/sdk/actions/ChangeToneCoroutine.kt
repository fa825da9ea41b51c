/*
 * Suspends while it collects the view model's change-tone state flow, handing each value to an
 * AskAiStateCollector in mode 2 that shares the caller's result binding and session holder; it
 * returns only when that collection ends.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveChangeToneResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import kotlin.jvm.internal.Ref
import com.syremex.keyboard.sdk.ai.AiAction

suspend fun changeToneCoroutine(
    keyboardService: KeyboardService,
    binding: ImproveChangeToneResultBinding,
    askAiSession: Ref.ObjectRef<Any?>
) {
    val state =
        keyboardService.viewModel.createTypeState(AiAction.CHANGE_TONE)
    val collector = AskAiStateCollector(
        binding, keyboardService, askAiSession, 2
    )
    state.collect(collector)
}
