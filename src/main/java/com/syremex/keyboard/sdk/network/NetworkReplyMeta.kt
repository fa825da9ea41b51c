package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a model for handling reply meta details.
 */
@Serializable
data class NetworkReplyMeta(
    @SerialName("session_id") val id: String,
    val rtl: Boolean,
)
