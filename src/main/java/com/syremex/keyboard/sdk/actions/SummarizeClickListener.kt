/*
 * Handles the button clicks on the summarize result panel, one listener per button, with the kind
 * field selecting the branch. Kind 0 hides the help view and requests a summary, unless the input
 * is empty. Kind 2 resets the view model state and requests again. Kind 1 replaces the keyboard
 * input with the shown summary and closes the panel. Every other kind copies it. Here the views
 * are named improveHelp and improveResponse rather than help and response.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveSummarizeResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.view.View
import com.syremex.keyboard.sdk.bi.ComposeUtils
import com.syremex.keyboard.sdk.ai.AiAction

class SummarizeClickListener : View.OnClickListener {
    private val binding: ImproveSummarizeResultBinding
    private val service: KeyboardService
    /**
     * Defaults to 1, so a listener made with the two-argument constructor acts as Insert.
     */
    private var kind: Int = 1
    constructor(
        binding: ImproveSummarizeResultBinding,
        service: KeyboardService
    ) {
        this.binding = binding
        this.service = service
    }

    constructor(
        service: KeyboardService,
        binding: ImproveSummarizeResultBinding,
        kind: Int,
    ) {
        this.service = service
        this.binding = binding
        this.kind = kind
    }

    override fun onClick(v: View) {
        // kind = 0 run the action, or dismiss the panel when the input is empty
        // kind = 1 Insert button
        // kind = 2 RE GENERATE button
        // kind = 3 copy to clipboard button
        when (kind) {
            0 -> {
                // An empty input has nothing to summarize, so the panel is closed and no request
                // goes out.
                if (KeyboardService.isInputEmpty()) {
                    service.dismissNeuroPanel()
                } else {
                    binding.apply {
                        improveHelp.root.visibility = View.GONE
                    }
                    service.requestAiFunction(AiAction.SUMMARIZE, null)
                }
            }
            1 -> {
                // insert text
                binding.apply {
                    improveResponse.root.visibility = View.GONE
                    val text = improveResponse.resultText.text.toString()
                    // The summary written into the input is read from the result view, so edits or
                    // leftovers shown there are what gets inserted.
                    KeyboardService.replaceInputText(text)
                    // Dismissal comes last because the text is read from this panel's views.
                    service.dismissNeuroPanel()
                }
            }
            2 -> {
                service.viewModel.resetState()
                binding.apply {
                    apiError.root.visibility = View.GONE
                    improveResponse.root.visibility = View.GONE
                    // The old error and summary are hidden and the spinner shown before the new
                    // request, so nothing stale remains visible while waiting.
                    loading.visibility = View.VISIBLE
                    service.requestAiFunction(AiAction.SUMMARIZE, null)
                }
            }
            else -> {
                binding.apply {
                    val text = improveResponse.resultText.text.toString()
                    // Kind 3 and any value outside 0 to 2 copy here, using the shared "Improve"
                    // clipboard label.
                    ComposeUtils.copyToClipboard(service, "Improve", text)
                }
            }
        }
    }



}
