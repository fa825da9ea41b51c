/*
 * Request body with a required user_input and functionality_type. tone and session_id default to
 * null when they are absent from the input.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property input the input text
 */
@Serializable
data class NetworkImproveRequest(
    @SerialName("user_input") val input: String,
    @SerialName("functionality_type") val functionalityType: String,
    val tone: String? = null,
    @SerialName("session_id") val sessionId: String? = null
) {
    companion object
}
