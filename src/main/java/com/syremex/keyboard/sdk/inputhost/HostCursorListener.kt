/*
 * Forwards the EditText's caret range to the session API whenever a HIDE_TRACKPAD or BACKSPACE
 * keyboard action arrives; it is a plain function type so it can be passed straight to an event
 * subscription.
 */
package com.syremex.keyboard.sdk.inputhost

import android.widget.EditText
import co.quavinia.syremex.core.bus.events.ActivityEvent

class HostCursorListener(
    val text: EditText?,
    val owner: InputHostView
) : (ActivityEvent) -> Unit {
    override fun invoke(it: ActivityEvent) {
        // Every other event and action type is ignored; the two-element set is rebuilt on each
        // call.
        if (it is ActivityEvent.KeyboardAction &&
            it.type in setOf(
                ActivityEvent.KeyboardAction.ActionType.HIDE_TRACKPAD,
                ActivityEvent.KeyboardAction.ActionType.BACKSPACE
            )
        ) {
            // A null text makes the listener a no-op.
            text?.let { editText ->
                val session = owner.session
                val selectionStart = editText.selectionStart
                val selectionEnd = editText.selectionEnd
                // While the session is pending start, the selection is dropped, not queued; a null
                // api also skips the call.
                if (!session.isPendingStart) {
                    session.integration.serviceController.apiManager.session.api
                        ?.cursorSelectionChanged(selectionStart, selectionEnd)
                }
            }
        }
    }
}
