/*
 * Holds a hash id, refresh and access tokens, and a Long expireTime.
 */
package com.syremex.keyboard.sdk.valratra

data class FastRegisterResponse(
    val hashId: String,
    val refreshToken: String,
    val accessToken: String,
    val expireTime: Long,
)
