/*
 * Handles the button clicks on the change-tone result panel. Each button gets its own listener
 * instance, and the kind field picks which branch runs. Kind 0 checks the keyboard input first and
 * then reveals the tone categories. Kind 1 clears the view model state and asks for the tone
 * change again. Kind 2 copies the shown result, and any other kind writes that result into the
 * input and closes the panel.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveChangeToneResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.view.View
import com.syremex.keyboard.sdk.bi.ComposeUtils
import com.syremex.keyboard.sdk.ai.AiAction

class ChangeToneClickListener : View.OnClickListener {
    private val binding: ImproveChangeToneResultBinding
    private val service: KeyboardService
    /**
     * Defaults to 3, so a listener built with the two-argument constructor falls into the else
     * branch and acts as the Insert button.
     */
    private var kind: Int = 3
    constructor(
        binding: ImproveChangeToneResultBinding,
        service: KeyboardService
    ) {
        this.binding = binding
        this.service = service
    }

    constructor(
        service: KeyboardService,
        binding: ImproveChangeToneResultBinding,
        kind: Int,
    ) {
        this.service = service
        this.binding = binding
        this.kind = kind
    }

    override fun onClick(v: View) {
        // kind = 0 show the tone categories, or dismiss the panel when the input is empty
        // kind = 1 RE GENERATE button
        // kind = 2 copy to clipboard button
        // kind = 3 Insert button
        when (kind) {
            0 -> {
                // With nothing typed there is nothing to restyle, so the panel closes instead of
                // opening the picker.
                if (KeyboardService.isInputEmpty()) {
                    service.dismissNeuroPanel()
                } else {
                    binding.apply {
                        help.root.visibility = View.GONE
                    }
                    // No AI request is made in this branch; it only swaps the help view for the
                    // category picker.
                    binding.changeToneCategory.root.visibility = View.VISIBLE
                }
            }
            1 -> {
                service.viewModel.resetState()
                binding.apply {
                    apiError.root.visibility = View.GONE
                    response.root.visibility = View.GONE
                    // The old error and result are hidden and the spinner shown before the request
                    // goes out, so the panel shows progress rather than stale output.
                    loading.visibility = View.VISIBLE
                    service.requestAiFunction(AiAction.CHANGE_TONE, null)
                }
            }
            2 -> {
                binding.apply {
                    val text = response.resultText.text.toString()
                    ComposeUtils.copyToClipboard(service,"Improve", text)

                }
            }
            else -> {
                // insert text
                binding.apply {
                    response.root.visibility = View.GONE
                    val text = response.resultText.text.toString()
                    // The text comes from the result view, so whatever that view currently shows
                    // is what replaces the input.
                    KeyboardService.replaceInputText(text)
                    // Closed only after the text has been read and written, because the panel's
                    // views are the source of that text.
                    service.dismissNeuroPanel()
                }
            }
        }
    }



}
