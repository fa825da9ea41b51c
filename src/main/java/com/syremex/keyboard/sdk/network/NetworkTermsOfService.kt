package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.serialization.Serializable

@Serializable
data class NetworkTermsOfService(
    val inApp: String,
    val default: String,
    val version: Int,
) {
    /**
     * The empty companion gives the serialization plugin a place for serializer().
     */
    companion object
}
