/*
 * Runs one of seven click actions, picked by an integer code fixed at construction. Codes 0 to 2
 * pass the bound item to a view holder's onItemClicked callback. Codes 3 to 6 act on the keyboard
 * service or its top-bar bindings. Target and argument are typed Any and cast for each code, so a
 * mismatched pair throws ClassCastException only when the click happens.
 */
package com.syremex.keyboard.sdk.assistant

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiTopBarBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyEditTopBarBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyTopBarBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService

import android.view.View


import kotlin.jvm.internal.Ref
import com.syremex.keyboard.sdk.functions2.KeyboardUtils


/**
 * Click listener of the keyboard's AI rows and arrows: [kind] selects the action that runs on [target] with [argument].
 */
class ActionClickListener(val target: Any, val kind: Int, val argument: Any) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // A code outside 0 to 6 matches no branch, so the click does nothing.
        when (kind) {
            0 -> (target as AskAiSuggestionViewHolder).onItemClicked
                .invoke(argument as AskAiData)
            1 -> (target as ChangeToneCategoryViewHolder).onItemClicked
                .invoke(argument as ChangeToneCategory)
            2 -> (target as ImproveCategoryViewHolder).onItemClicked
                .invoke(argument as ImproveCategory)
            3 -> (target as KeyboardService).apply {
                animateAskAiInput(argument as AskAiTopBarBinding, (argument as AskAiTopBarBinding).askAiText)
            }
            // The target is a captured mutable reference that is read at click time, so the string
            // it holds then is used. A null element skips the call.
            4 -> (target as Ref.ObjectRef<*>).apply {
                (element as String?)?.let {
                    KeyboardUtils.openFlagResult(argument as KeyboardService, it)
                }
            }
            5 -> (target as ReplyTopBarBinding).apply {
                // While the reply bar still shows the fixed instruction to copy text first, the
                // click is ignored. Any other text opens the reply result panel with that text.
                if (copyTextReply.text.toString() != "first, “Copy” the content you’d like an AI-suggested reply for.") {
                    (argument as KeyboardService).showReplyResultPanel(copyTextReply.text.toString())
                }
            }
            6 -> (target as KeyboardService).apply {
                animateReplyInput(argument as ReplyEditTopBarBinding, (argument as ReplyEditTopBarBinding).replyText)
            }
        }
    }
}
