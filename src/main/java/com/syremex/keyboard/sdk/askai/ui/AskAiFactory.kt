/*
 * Turns an AskAiResultState into either a UiEvent or a SplashState, with kind fixed at
 * construction choosing which. invoke sends kinds 0 to 3 to createHelper and every other kind to
 * createState. Each branch casts source to the result type it expects, so a kind paired with the
 * wrong result throws ClassCastException.
 */
package com.syremex.keyboard.sdk.askai.ui

import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.composables.UiEvent
import com.syremex.keyboard.sdk.valratra.FeedbackResponse
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.SuccessResult
import com.syremex.keyboard.sdk.splash.ErrorState
import com.syremex.keyboard.sdk.splash.SplashState
import com.syremex.keyboard.sdk.splash.UpdateDialog

class AskAiFactory(
    @JvmField val source: AskAiResultState,
    @JvmField val kind: Int,
) : com.syremex.keyboard.sdk.kp.p<Any>(0), Function0<Any> {
    /**
     * Only kind 6 reads a ConfigResponse success; kinds 4, 5, anything above 6 and negative kinds
     * give ErrorState.
     */
    fun createState(): SplashState =
        when (kind) {
            6 -> {
                val response = (source as SuccessResult).data as ConfigResponse
                val updates = response.updates
                // A null updates and a null forcedUpdateRequired both give false.
                val required: Boolean = if (updates != null) updates.forcedUpdateRequired == true else false
                val url: String = response.links.update
                UpdateDialog(required, url)
            }
            else ->
                ErrorState(
                    source as ErrorResult,
                )
        }

    /**
     * Kinds 1 and 2 build the same Error, and kind 3 takes its message from a FeedbackResponse
     * success instead.
     */
    fun createHelper(): UiEvent =
        when (kind) {
            0 ->
                ErrorDialog(
                    source as ErrorResult,
                )

            1 ->
                Error((source as ErrorResult).message)
            2 ->
                Error((source as ErrorResult).message)
            else ->
                Error(
                    ((source as SuccessResult).data as FeedbackResponse).message,
                )
        }

    override fun invoke(): Any =
        when (kind) {
            0, 1, 2, 3 -> createHelper()
            else -> createState()
        }
}
