/*
 * Opens the flag-result screen for an AI response when its view is clicked. The wrapped result's
 * data is cast to ImproveResponse, and its meta id is passed with the keyboard service to
 * KeyboardUtils.openFlagResult.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import com.syremex.keyboard.sdk.valratra.ImproveResponse
import com.syremex.keyboard.sdk.result.SuccessResult
import com.syremex.keyboard.sdk.functions2.KeyboardUtils
import android.view.View

class FlagResultClickListener(
    private val data: SuccessResult,
    private val keyboardService: KeyboardService,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Every mode, including else, runs the same call, so the mode value does not change the
        // outcome.
        when (mode) {
            0 -> {
                // If meta or its id is null, the elvis return leaves onClick without opening
                // anything; if data is not an ImproveResponse, the cast throws ClassCastException.
                KeyboardUtils.openFlagResult(
                    keyboardService,
                    (data.data as ImproveResponse).meta?.id ?: return
                )
            }
            1 -> {
                KeyboardUtils.openFlagResult(
                    keyboardService,
                    (data.data as ImproveResponse).meta?.id ?: return
                )
            }
            2 -> {
                KeyboardUtils.openFlagResult(
                    keyboardService,
                    (data.data as ImproveResponse).meta?.id ?: return
                )
            }
            3 -> {
                KeyboardUtils.openFlagResult(
                    keyboardService,
                    (data.data as ImproveResponse).meta?.id ?: return
                )
            }
            4 -> {
                KeyboardUtils.openFlagResult(
                    keyboardService,
                    (data.data as ImproveResponse).meta?.id ?: return
                )
            }
            5 -> {
                KeyboardUtils.openFlagResult(
                    keyboardService,
                    (data.data as ImproveResponse).meta?.id ?: return
                )
            }
            else -> {
                KeyboardUtils.openFlagResult(
                    keyboardService,
                    (data.data as ImproveResponse).meta?.id ?: return
                )
            }
        }
    }
}
