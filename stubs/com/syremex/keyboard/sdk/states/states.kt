// Stand-in: State.value under the name the lowered chat row reads the drop-down state by.
package com.syremex.keyboard.sdk.states

import androidx.compose.runtime.State

object StateExtensions {
    @JvmStatic fun toPair(state: State<*>): Pair<*, *> = state.value as Pair<*, *>
}
