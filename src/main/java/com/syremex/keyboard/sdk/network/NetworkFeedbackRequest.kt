package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a model for handling feedback request details.
 */
@Serializable
data class NetworkFeedbackRequest(
    @SerialName("message_id") val messageId: String,
    val rating: String,
)
