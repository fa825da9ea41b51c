package com.syremex.keyboard.sdk.actions

import androidx.compose.foundation.lazy.LazyListState
import com.syremex.keyboard.sdk.askai.ui.AskAiHistoryCountCoroutine
import com.syremex.keyboard.sdk.askai.ui.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The Ask AI scroll-down button's click: scrolls the chat to its end (AskAiHistoryCountCoroutine). */
class ListScrollAction(
    @JvmField val scope: CoroutineScope,
    @JvmField val listState: LazyListState,
    @JvmField val state: UiState,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = AskAiHistoryCountCoroutine(listState, state, null))
    }
}
