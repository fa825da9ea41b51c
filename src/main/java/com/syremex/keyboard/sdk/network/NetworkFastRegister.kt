/*
 * Maps the snake_case keys of a registration reply onto a hashed user id, a refresh token, an
 * access token and a Long expiry stamp.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkFastRegister(
    @SerialName("user_hashed_id") val hashId: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("access_token") val accessToken: String,
    @SerialName("access_token_expires_at_stamp") val expireTime: Long,
)
