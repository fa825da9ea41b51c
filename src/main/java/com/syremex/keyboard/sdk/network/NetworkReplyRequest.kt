package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * input is required; session is nullable, so a reply can be requested without one.
 */
@Serializable
data class NetworkReplyRequest(
    @SerialName("user_input") val input: String,
    @SerialName("session_id") val session: String?,
)
