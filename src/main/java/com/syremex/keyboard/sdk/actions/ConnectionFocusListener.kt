/*
 * Routes focus changes of a top-bar text field to the keyboard service, so typing can go into that
 * field. On gaining focus it builds an InputConnection from the field and passes it to the
 * service. On losing focus it clears the service's temporary connection, and then the set call
 * receives null. Kind 0 expects an AskAiTopBarBinding; any other kind expects a
 * ReplyEditTopBarBinding.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiTopBarBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyEditTopBarBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.databinding.ViewDataBinding

class ConnectionFocusListener(
    private val service: KeyboardService,
    private val binding: ViewDataBinding,
    private val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        var connection: InputConnection? = null
        if (kind == 0) {
            // This cast throws ClassCastException if kind 0 is paired with any other binding type.
            val localBinding = binding as AskAiTopBarBinding
            val binding = localBinding
            if (hasFocus) {
                connection = binding.askAiText.onCreateInputConnection(EditorInfo())
            } else {
                service.clearTemporaryInputConnection()
            }
            // This runs in both focus cases, so after the clear call a focus loss always passes
            // null.
            service.setTemporaryInputConnection(connection)
        } else {
            val localBinding = binding as ReplyEditTopBarBinding
            val binding = localBinding
            if (hasFocus) {
                connection = binding.replyText.onCreateInputConnection(EditorInfo())
            } else {
                service.clearTemporaryInputConnection()
            }
            service.setTemporaryInputConnection(connection)
        }
    }
}
