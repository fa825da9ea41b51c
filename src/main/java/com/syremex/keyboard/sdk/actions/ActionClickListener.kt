/*
 * Handles clicks for keyboard-panel buttons, with kind choosing how payload and extra are cast and
 * what runs. Kind 0 submits the Ask AI prompt together with the session id held in a shared Ref,
 * then clears that id and the shown result. Kind 1 strips loading rows from the shared
 * KeyboardService.loadingItems list, then either closes the panel or refreshes the reply list. Any
 * other kind maps an ErrorAction to launching an activity, running a retry callback or dismissing
 * the panel.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiFullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyFullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.content.Intent
import android.view.View
import com.syremex.keyboard.sdk.assistant.ReplyAdapter
import com.syremex.keyboard.sdk.assistant.ReplyData
import com.syremex.keyboard.sdk.errors.ErrorAction
import kotlin.jvm.internal.Ref
import im.crisp.client.ChatActivity

class ActionClickListener(
    val service: KeyboardService,
    val payload: Any?,
    val extra: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * Error-button form: payload becomes the ErrorAction, extra the retry callback, and kind 2
     * falls into the else branch of onClick.
     */
    constructor(chatErrorType: ErrorAction?, service: KeyboardService, retry: () -> Unit) :
        this(service, chatErrorType, retry, 2)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val binding: AskAiFullViewBinding = payload as AskAiFullViewBinding
                val askAiSession = extra as Ref.ObjectRef<Any?>
                service.viewModel.submitInput(binding.askAiText.text.toString(), askAiSession.element as String?)
                // AskAiStateCollector stores this id on a "start" response, so after clearing it
                // the next submit sends null until a new stream starts.
                askAiSession.element = null
                binding.resultView.resultText.text = ""
            }
            1 -> {
                val adapter: ReplyAdapter = payload as ReplyAdapter
                val binding: ReplyFullViewBinding = extra as ReplyFullViewBinding
                // Example: three rows with one LOADING leave two, which are shown again; a list
                // holding only a LOADING row becomes empty and the panel closes.
                KeyboardService.loadingItems.removeAll { it.type == ReplyData.ReplyType.LOADING }
                if (KeyboardService.loadingItems.size == 0) {
                    service.dismissNeuroPanel()
                } else {
                    adapter.submitList(KeyboardService.loadingItems)
                    // The same list object is resubmitted, so the full refresh drops the removed
                    // rows from the screen.
                    adapter.notifyDataSetChanged()
                    binding.replyResult.controller.visibility = View.GONE
                }
            }
            else -> {
                val chatErrorType: ErrorAction? = payload as ErrorAction?
                val action: () -> Unit = extra as () -> Unit

                when (chatErrorType) {
                    ErrorAction.SUBSCRIPTION, ErrorAction.LOGOUT, ErrorAction.BACK_TO_HOME, null -> {
                        // The app's launcher activity (MainActivity), which leads to the paywall.
                        val intent = service.packageManager.getLaunchIntentForPackage(service.packageName)!!.apply {
                            // A Service is not an activity context, so Android requires NEW_TASK
                            // to start an activity from it; the !! above throws if the package has
                            // no launch intent.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        service.startActivity(intent)
                    }

                    ErrorAction.SUPPORT -> {
                        val intent = Intent(service, ChatActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        service.startActivity(intent)
                    }
                    ErrorAction.RETRY -> {
                        action.invoke()
                    }
                    // REPORT_BUG does nothing on click.
                    ErrorAction.REPORT_BUG -> {}
                    ErrorAction.DISMISS -> {
                        service.dismissNeuroPanel()
                    }
                    else -> {}
                }
            }
        }
    }
}
