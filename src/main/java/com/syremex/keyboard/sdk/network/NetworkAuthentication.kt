package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a model for handling authentication details.
 */
@Serializable
data class NetworkAuthentication(
    @SerialName("OTPEnabled") val otpEnabled: Boolean?,
)
