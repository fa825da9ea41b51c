package com.syremex.keyboard.sdk.s0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** AnyWriteSwitch's change callback: moves the switch's own state, then reports the new value. */
class n(
    @JvmField val onCheckedChange: Function1<*, *>,
    @JvmField val checkedState: State<*>,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Boolean) {
        (checkedState as MutableState<Any?>).value = checked
        (onCheckedChange as (Boolean) -> Unit).invoke(checked)
    }
}
