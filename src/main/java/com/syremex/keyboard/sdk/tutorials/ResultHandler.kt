/*
 * Maps intents to callbacks: ResultSkip runs onSuccess, AcceptTos.INSTANCE runs onFailure, and any
 * other intent is ignored.
 */
package com.syremex.keyboard.sdk.tutorials

internal class ResultHandler(
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
) {
    fun handle(value: OnboardingIntent) {
        when (value) {
            is ResultSkip -> onSuccess()
            AcceptTos.INSTANCE -> onFailure()
            else -> {}
        }
    }
}
