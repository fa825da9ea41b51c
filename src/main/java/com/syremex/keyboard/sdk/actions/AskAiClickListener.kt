/*
 * Handles the Ask AI result buttons, with kind choosing the action: 0 replaces the whole input
 * field with the result text and closes the panel, 1 copies the result to the clipboard, and 2 or
 * any other value reopens the Ask AI panel with the current prompt, resets AI state and reattaches
 * the island to the top bar.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiFullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.view.View
import co.quavinia.syremex.core.keyboard.InputHelper
import co.quavinia.syremex.core.keyboard.PanelHelper
import com.syremex.keyboard.sdk.bi.ComposeUtils

class AskAiClickListener(
    val service: KeyboardService,
    val binding: AskAiFullViewBinding,
    val kind: Int
) : View.OnClickListener {

    /**
     * The two-argument form defaults to kind 0, the insert-result action.
     */
    constructor(binding: AskAiFullViewBinding, service: KeyboardService) : this(service, binding, 0)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                InputHelper.clearText()
                InputHelper.insertText(0, binding.resultView.resultText.text.toString())
                service.dismissNeuroPanel()
            }
            1 -> ComposeUtils.copyToClipboard(service, "AskAi", binding.resultView.resultText.text.toString())
            2 -> {
                service.showAskAiPanel(binding.askAiText.text.toString())
                service.resetAiState()
                service.attachIslandToTopBar(PanelHelper)
            }
            else -> {
                service.showAskAiPanel(binding.askAiText.text.toString())
                service.resetAiState()
                service.attachIslandToTopBar(PanelHelper)
            }
        }
    }
}
