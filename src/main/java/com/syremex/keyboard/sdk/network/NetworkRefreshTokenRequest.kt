package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

/**
 * Serialized under the key "refreshToken", the property name as written.
 */
@Serializable
data class NetworkRefreshTokenRequest(
    val refreshToken: String
)
