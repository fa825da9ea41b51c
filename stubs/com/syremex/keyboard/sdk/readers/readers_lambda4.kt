// Stand-in: the merged state reader readers.StateReaders: reads [state]'s current value.
package com.syremex.keyboard.sdk.readers

import androidx.compose.runtime.State

class StateReaders(private val state: State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
