package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.serialization.Serializable

/**
 * @property input the input text
 */
@Serializable
data class NetworkImproveRequest(
    val input: String,
    val functionalityType: String,
    val tone: String? = null,
    val sessionId: String? = null
) {
    /**
     * The empty companion gives the serialization plugin a place for serializer().
     */
    companion object
}
