package com.syremex.keyboard.sdk.askai

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import com.syremex.keyboard.sdk.askai.ui.ShowDropDown
import com.syremex.keyboard.sdk.valratra.ChatResponse

/**
 * A chat row's long press: opens the drop-down of row [index] at the press (updateItemState
 * variant [kind]: 0 for answers, which never open on the first row, 1 for questions).
 */
class IndexStateCallback(
    @JvmField val index: Int,
    @JvmField val itemState: State<*>,
    @JvmField val kind: Int,
) : (ChatResponse, Dp, Dp) -> Unit {
    override fun invoke(item: ChatResponse, x: Dp, y: Dp) {
        @Suppress("UNCHECKED_CAST")
        updateItemState(itemState as MutableState<Pair<Boolean, ShowDropDown>>, item, index, x, y, kind)
    }
}

/** An answer's card actions: flag (kind 0), share (1) or copy (any other kind) the answer. */
class ItemContextCallback(
    @JvmField val item: ChatResponse,
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> flag(item, context)
        1 -> share(item, context)
        else -> copy(item, context)
    }
}
