/*
 * Handles a tap on the reply view: every mode opens the reply edit panel with the reply's current
 * text, resets the AI state and reattaches the island to the top bar through PanelHelper.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyFullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.view.View
import co.quavinia.syremex.core.keyboard.PanelHelper

class ReplyClickListener(
    @JvmField val keyboardService: KeyboardService,
    @JvmField val replyBinding: ReplyFullViewBinding,
    @JvmField val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode){
            0 -> {
                // The text is read before resetAiState runs, so the edit panel gets the reply as
                // it was shown at the tap.
                keyboardService.showReplyEditPanel(replyBinding.replyText.text.toString())
                keyboardService.resetAiState()
                keyboardService.attachIslandToTopBar(PanelHelper)
            }

            else ->{
                keyboardService.showReplyEditPanel(replyBinding.replyText.text.toString())
                keyboardService.resetAiState()
                keyboardService.attachIslandToTopBar(PanelHelper)
            }
        }

    }

}
