/*
 * Handles clicks on the versify result panel with the same four modes as the grammar listener: 0
 * starts a request unless the input is empty, 1 applies the result, 2 cancels and retries, and any
 * other value copies the result under the label "Improve".
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveVersifyResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import com.syremex.keyboard.sdk.ai.AiAction
import com.syremex.keyboard.sdk.bi.ComposeUtils
import android.view.View
import androidx.core.view.isVisible

class ImproveVersifyClickListener(
    private val keyboardService: KeyboardService,
    private val binding: ImproveVersifyResultBinding,
    private val mode: Int,
) : View.OnClickListener {
    constructor(binding: ImproveVersifyResultBinding,keyboardService: KeyboardService)
            : this(keyboardService, binding, 1)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // With empty input there is nothing to rewrite, so the panel is closed instead of
                // sending a request.
                val input = KeyboardService.isInputEmpty()
                if (input)
                    keyboardService.dismissNeuroPanel()
                else {
                    binding.help.root.isVisible = false
                    keyboardService.requestAiFunction(AiAction.VERSIFY, null)
                }
            }
            1 -> {
                binding.response.root.isVisible = false
                val text = binding.response.resultText.text.toString()
                // Unlike the grammar listener, applying here also closes the panel right after the
                // text is replaced.
                KeyboardService.replaceInputText(text)
                keyboardService.dismissNeuroPanel()
            }
            2 -> {
                // Cancels pending work first, then hides the error and old response behind the
                // loading view before requesting again.
                keyboardService.viewModel.cancel()

                binding.apiError.root.isVisible = false
                binding.response.root.isVisible = false
                binding.loading.isVisible = true
                keyboardService.requestAiFunction(AiAction.VERSIFY, null)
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
