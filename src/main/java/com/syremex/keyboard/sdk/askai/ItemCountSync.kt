package com.syremex.keyboard.sdk.askai

import androidx.compose.foundation.lazy.LazyListState
import com.syremex.keyboard.sdk.askai.ui.UiState

// Scrolls the list to the index equal to the current number of chat items.
internal suspend fun syncItemCount(listState: LazyListState, source: UiState) {
    // Chat size is one past the last chat item's index; an empty chat gives index 0.
    val itemIndex = source.chat.size
    listState.scrollToItem(itemIndex, 0)
}
