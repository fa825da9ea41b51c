package com.syremex.keyboard.sdk.askai

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.syremex.keyboard.sdk.valratra.ChatResponse
import com.syremex.keyboard.sdk.askai.ui.ShowDropDown

// Variant 0 shows the drop-down only for items other than the first; other variants always show it.
internal fun updateItemState(
    state: MutableState<Pair<Boolean, ShowDropDown>>,
    it: ChatResponse,
    index: Int,
    offset: Dp,
    size: Dp,
    variant: Int,
) {
    when (variant) {
        0 -> {
            // In variant 0 the first item never opens the drop-down, and the existing state is
            // left as it was rather than cleared.
            if (index != 0) {
                state.value = true to ShowDropDown(it, index, offset, size)
            }
        }

        else -> {
            state.value = true to ShowDropDown(it, index, offset, size)
        }
    }
}
