// Stand-in: MutableState's value accessors under their Java names, as the lowered selection
// handler calls them on its state (a1.e1).
package com.syremex.keyboard.sdk.a1

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun State<*>.getValue(): Any? = value

@Suppress("UNCHECKED_CAST")
fun State<*>.setValue(value: Any?) {
    (this as MutableState<Any?>).value = value
}
