package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a model for handling write details.
 */
@Serializable
data class NetworkWrite(
    val value: String?,
    val type: String,
    val meta: NetworkWriteMeta?
)
