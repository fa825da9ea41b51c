/*
 * Handles clicks on the fix-grammar result panel, picking one action by mode: 0 starts a request
 * from the help view, 1 applies the result text to the input, 2 cancels and retries, and any other
 * value copies the result to the clipboard. The help, response, done, error and loading views are
 * shown or hidden to match each step.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveFixGrammarResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import com.syremex.keyboard.sdk.ai.AiAction
import com.syremex.keyboard.sdk.bi.ComposeUtils
import android.view.View
import androidx.core.view.isVisible

class ImproveFixGrammarClickListener(
    private val keyboardService: KeyboardService,
    private val binding: ImproveFixGrammarResultBinding,
    private val mode: Int,
) : View.OnClickListener {
    /**
     * The swapped argument order selects mode 1, the apply action.
     */
    constructor(binding: ImproveFixGrammarResultBinding,keyboardService: KeyboardService)
            : this(keyboardService, binding, 1)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                if (KeyboardService.isInputEmpty())
                    keyboardService.dismissNeuroPanel()
                else {
                    binding.help.root.isVisible = false
                    keyboardService.requestAiFunction(AiAction.FIX_GRAMMAR, null)
                }
            }
            1 -> {
                binding.response.root.isVisible = false
                binding.fixGrammarDone.root.isVisible = true
                // The panel is left open with the done view shown.
                KeyboardService.replaceInputText(binding.response.resultText.text.toString())
            }
            2 -> {
                // Pending view-model work is cancelled before the views reset to loading and the
                // same request is sent again.
                keyboardService.viewModel.cancel()

                binding.apiError.root.isVisible = false
                binding.response.root.isVisible = false
                binding.loading.isVisible = true
                keyboardService.requestAiFunction(AiAction.FIX_GRAMMAR, null)
            }
            else -> {
                ComposeUtils.copyToClipboard(
                    keyboardService,
                    "Improve",
                    binding.response.resultText.text.toString()
                )
            }
        }
    }
}
