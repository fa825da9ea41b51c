/*
 * Pairs a feedback message string with its messageId string.
 */
package com.syremex.keyboard.sdk.valratra

data class FeedbackResponse(
    val message: String,
    val messageId: String,
)
