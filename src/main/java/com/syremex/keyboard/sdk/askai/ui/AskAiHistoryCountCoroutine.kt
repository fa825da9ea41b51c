/*
 * The index passed is the chat size, so three messages give index 3, one past the last message's
 * index; the offset is 0.
 */
package com.syremex.keyboard.sdk.askai.ui

import kotlinx.coroutines.CoroutineScope

// Scrolls the chat list to its last item.
class AskAiHistoryCountCoroutine(
    @JvmField val scope: com.syremex.keyboard.sdk.m0.c0,
    @JvmField val state: UiState,
    @Suppress("unused") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val size = state.chat.size
        scope.animateScrollToItem(size, 0)
    }
}
