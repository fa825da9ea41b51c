/*
 * Serializable request body that sends a session id under session_id, with reason and details
 * defaulting to "default".
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FlagRequest(
    @SerialName("session_id") val sessionId: String,
    val reason: String = "default",
    val details: String = "default"
)
