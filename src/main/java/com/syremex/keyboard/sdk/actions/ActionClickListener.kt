package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiFullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyFullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.content.Intent
import android.view.View
import com.syremex.keyboard.sdk.assistant.ReplyAdapter
import com.syremex.keyboard.sdk.chat.ChatErrorType
import im.crisp.client.ChatActivity

class ActionClickListener(
    val service: KeyboardService,
    val payload: Any?,
    val extra: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * This constructor always uses kind 2: payload is the error type, which may be null, and extra
     * is the retry callback.
     */
    constructor(chatErrorType: ChatErrorType?, service: KeyboardService, retry: () -> Unit) :
        this(service, chatErrorType, retry, 2)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val binding: AskAiFullViewBinding = payload as AskAiFullViewBinding
                val askAiSession = extra as com.syremex.keyboard.sdk.kp.g0<Any?>
                // The value in askAiSession is sent with this submission and then set to null, so
                // the next submission does not reuse it.
                service.viewModel.submitInput(binding.askAiText.text.toString(), askAiSession.d as String?)
                askAiSession.d = null
                // The result text must be emptied here, because the state collector shows the
                // error panel only when this text is empty and otherwise adds new chunks to it.
                binding.resultView.resultText.text = ""
            }
            1 -> {
                val adapter: ReplyAdapter = payload as ReplyAdapter
                val binding: ReplyFullViewBinding = extra as ReplyFullViewBinding
                com.syremex.keyboard.sdk.xo.c0.q(KeyboardService.loadingItems, MappingLambda.zeroFlagFilterAlt)
                // If loadingItems is empty after the filter call, the panel closes. Otherwise the
                // adapter gets the remaining items.
                if (KeyboardService.loadingItems.size == 0) {
                    service.dismissNeuroPanel()
                } else {
                    adapter.b(KeyboardService.loadingItems)
                    binding.replyResult.controller.visibility = View.GONE
                }
            }
            else -> {
                val chatErrorType: ChatErrorType? = payload as ChatErrorType?
                val action: () -> Unit = extra as () -> Unit

                when (chatErrorType) {
                    // A null error type opens the main activity, the same as Balance, Login and
                    // RateLimit.
                    ChatErrorType.Balance, ChatErrorType.Login, ChatErrorType.RateLimit, null -> {
                        val intent = Intent(service, MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        service.startActivity(intent)
                    }

                    ChatErrorType.Dashboard -> {
                        val intent = Intent(service, ChatActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        service.startActivity(intent)
                    }
                    ChatErrorType.Retry -> {
                        action.invoke()
                    }
                    // ErrorXp, and any type not listed, does nothing on click.
                    ChatErrorType.ErrorXp -> {}
                    ChatErrorType.Close -> {
                        service.dismissNeuroPanel()
                    }
                    else -> {}
                }
            }
        }
    }
}
