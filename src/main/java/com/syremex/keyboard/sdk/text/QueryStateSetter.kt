package com.syremex.keyboard.sdk.text

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** The Ask AI query field's onValueChange: stores the typed text in the query state. */
class QueryStateSetter(@JvmField val query: State<*>, @JvmField val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        @Suppress("UNCHECKED_CAST")
        (query as MutableState<String>).value = value
    }
}
