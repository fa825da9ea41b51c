/*
 * Wraps one refresh token, written under the key refresh_token when serialized.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkRefreshTokenRequest(
    @SerialName("refresh_token") val refreshToken: String
)
