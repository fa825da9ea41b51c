/*
 * Request body that sends one string under the JSON key "user_input".
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkChatRequestInput (
    @SerialName("user_input") val input: String
): SealedStatus()
