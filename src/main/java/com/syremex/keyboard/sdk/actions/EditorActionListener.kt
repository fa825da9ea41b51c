/*
 * Handles the action key of a top-bar text field by asking the keyboard service to animate the
 * matching input. Kind 0 pairs with the ask-AI bar and any other kind with the reply edit bar.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiTopBarBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyEditTopBarBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.view.KeyEvent
import android.widget.TextView
import androidx.databinding.ViewDataBinding

class EditorActionListener(
    private val service: KeyboardService,
    private val binding: ViewDataBinding,
    private val kind: Int,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (kind == 0) {
            service.animateAskAiInput(
                binding as AskAiTopBarBinding,
                view!!
            )
        } else {
            service.animateReplyInput(
                binding as ReplyEditTopBarBinding,
                view!!
            )
        }

        // Returning false marks the action as not consumed, so the TextView's default handling
        // still runs.
        return false
    }
}
