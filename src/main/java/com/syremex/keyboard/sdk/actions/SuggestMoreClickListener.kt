/*
 * Asks for more reply suggestions when clicked. It appends five placeholder items to the shared
 * loading list, redraws the adapter, shows a generating count, and sends the same text to the view
 * model with the stored session id. Afterwards the main controller is shown and the suggest-more
 * controller is hidden.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyFullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import com.syremex.keyboard.sdk.assistant.ReplyAdapter
import com.syremex.keyboard.sdk.assistant.ReplyData
import kotlin.jvm.internal.Ref
import android.view.View
import androidx.core.view.isVisible

class SuggestMoreClickListener(
    private val replyAdapter: ReplyAdapter,
    private val replyFullViewBinding: ReplyFullViewBinding,
    private val keyboardService: KeyboardService,
    private val text: String,
    private val sessionId: Ref.ObjectRef<Any?>,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Counted before the placeholders are added; with 5 items already listed, the label reads
        // from 5 to 10.
        val currentCount = KeyboardService.loadingItems.size
        val extraItemCount = 5
        repeat(extraItemCount) {
            KeyboardService.loadingItems.add(ReplyData())
        }
        // The same shared list instance is passed each time, and notifyDataSetChanged then rebinds
        // every row.
        replyAdapter.submitList(KeyboardService.loadingItems)
        replyAdapter.notifyDataSetChanged()

        val count = "$currentCount"
        val total = "${KeyboardService.loadingItems.size}"

        replyFullViewBinding.replyResult.generating.text = keyboardService.getString(R.string.generating_x_y, count, total)

        // sessionId.element goes out with this request only and is then cleared, so a later click sends
        // null unless it is set again.
        keyboardService.viewModel.requestAction(text, sessionId.element as String?)
        sessionId.element = null
        replyFullViewBinding.replyResult.apply {
            controller.isVisible = true
            suggestMoreController.isVisible = false
        }
    }
}
