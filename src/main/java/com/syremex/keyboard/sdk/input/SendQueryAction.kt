package com.syremex.keyboard.sdk.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.syremex.keyboard.sdk.askai.ui.UiState

/**
 * The Ask AI send button's click: while no answer is streaming, sends the typed query, empties the
 * field and hides the keyboard.
 */
class SendQueryAction(
    @JvmField val state: UiState,
    @JvmField val onSend: (String) -> Unit,
    @JvmField val keyboard: SoftwareKeyboardController?,
    @JvmField val queryState: State<*>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val query = queryState.value as String
        if (query.isBlank() || !state.isStable) return
        onSend(query)
        @Suppress("UNCHECKED_CAST")
        (queryState as MutableState<String>).value = ""
        keyboard?.hide()
    }
}
