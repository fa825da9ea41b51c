/*
 * Turns reply result states into updates of the reply screen, and only kind 0 acts on them. An
 * error hides the result panel and shows the API error view, whose retry reopens the reply panel
 * for the same text. A success carries one streamed chunk. A "start" chunk stores its id in the
 * shared reference, and other chunks fill the next waiting row of the static
 * KeyboardService.loadingItems list. An "end" chunk, or a chunk that finds no waiting row,
 * finalises the list. Any other non-null state just shows the result panel.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyFullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.view.View
import com.syremex.keyboard.sdk.valratra.ReplyResponse
import com.syremex.keyboard.sdk.assistant.ReplyAdapter
import com.syremex.keyboard.sdk.assistant.ReplyData
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.SuccessResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 shows reply results in the reply view.
 */
class ReplyStateCollector(
    private val target: Any?,
    private val service: Any?,
    private val controller: Any?,
    private val state: Any?,
    private val text: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Every value is ignored for any kind other than 0, and a null state matches no branch
        // below.
        if (kind == 0) {
            val askAiResultState = value as AskAiResultState?
            if (askAiResultState is ErrorResult) {
                val replyFullViewBinding = target as ReplyFullViewBinding
                replyFullViewBinding.replyResult.root.visibility = View.GONE
                val error = replyFullViewBinding.apiError
                error.root.visibility = View.VISIBLE
                val keyboardService = service as KeyboardService
                val replyText = text as String
                KeyboardService.showApiError(keyboardService, error, askAiResultState) { keyboardService.showReplyResultPanel(replyText) }
            } else if (askAiResultState is SuccessResult) {
                val replyFullViewBinding = target as ReplyFullViewBinding
                replyFullViewBinding.replyResult.root.visibility = View.VISIBLE
                replyFullViewBinding.apiError.root.visibility = View.GONE
                val response = askAiResultState.data as ReplyResponse
                val type = response.type
                val replyResult = replyFullViewBinding.replyResult
                if (type != "end") {
                    if (type == "start") {
                        (state as Ref.ObjectRef<Any?>).element = response.meta?.id
                        return
                    }
                    // Rows fill in order, so the first row still of type 0 takes this chunk. For
                    // example, with 5 rows of which 2 are finished, index 2 is filled and the
                    // label reads 3 of 5.
                    val indexOfFirst = KeyboardService.loadingItems.indexOfFirst { it.type == 0 }
                    if (indexOfFirst != -1) {
                        val item = KeyboardService.loadingItems[indexOfFirst]
                        // Marking the row finished moves the next chunk on to the following row
                        // and adds this row to the finished count below.
                        item.type = 1
                        item.value = response.value
                        item.meta = response.meta
                        item.intention = response.intention
                        val replyAdapter = controller as ReplyAdapter
                        replyAdapter.submitList(KeyboardService.loadingItems)
                        // The row was changed in place in the same list object, so this call is
                        // what redraws it.
                        replyAdapter.notifyItemChanged(indexOfFirst)
                        val keyboardService = service as KeyboardService
                        val finishedItems = KeyboardService.loadingItems.filter { it.type == 1 }
                        replyResult.generating.text = keyboardService.getString(
                            R.string.generating_x_y,
                            finishedItems.size.toString(),
                            KeyboardService.loadingItems.size.toString(),
                        )
                        return
                    }
                }

                // Reached on "end" or when no item is still waiting for a reply
                val replyAdapter = controller as ReplyAdapter
                // Items still loading (type 0) are dropped before the adapter gets the final
                // list.
                KeyboardService.loadingItems.removeAll { it.type == ReplyData.ReplyType.LOADING }
                replyAdapter.submitList(KeyboardService.loadingItems.toList())
                // The rows were removed from the list the adapter already holds, so the diff sees
                // no change; the full refresh drops them from the screen.
                replyAdapter.notifyDataSetChanged()
                // The controller view is hidden once the list is final.
                replyResult.controller.visibility = View.GONE
                // The suggest-more control is shown only when fewer than 8 rows remain; with 8 or
                // more its visibility is left unchanged.
                if (KeyboardService.loadingItems.size < 8) {
                    replyResult.suggestMoreController.visibility = View.VISIBLE
                }
            } else if (askAiResultState != null) {
                // States that are neither error nor success hide the error view and show the
                // result panel without touching the rows.
                val replyFullViewBinding = target as ReplyFullViewBinding
                replyFullViewBinding.apiError.root.visibility = View.GONE
                replyFullViewBinding.replyResult.root.visibility = View.VISIBLE
            }
        }
    }
}
