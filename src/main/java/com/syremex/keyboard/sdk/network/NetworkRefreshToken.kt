/*
 * Serializable token response holding refresh and access tokens as strings, with the expiry under
 * access_token_expires_at_stamp as a Long.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkRefreshToken( // 3
    @SerialName("refresh_token") val refreshToken: String,//0
    @SerialName("access_token") val accessToken: String,//1
    @SerialName("access_token_expires_at_stamp") val expireTime: Long//2
)
