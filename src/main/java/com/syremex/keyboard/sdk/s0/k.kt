package com.syremex.keyboard.sdk.s0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.syremex.keyboard.sdk.askai.ui.ShowDropDown

/** A chat row's drop-down dismissal (kind 1 answers, 2 questions): no drop-down shows. */
class k(@JvmField val menuState: State<*>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (menuState as MutableState<Pair<Boolean, ShowDropDown>>).value = false to ShowDropDown()
    }
}
