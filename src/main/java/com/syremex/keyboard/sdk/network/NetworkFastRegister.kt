package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

/**
 * None of the four properties has a default, so every key is required when decoding.
 */
@Serializable
data class NetworkFastRegister(
    val hashId: String,
    val refreshToken: String,
    val accessToken: String,
    val expireTime: Long,
)
