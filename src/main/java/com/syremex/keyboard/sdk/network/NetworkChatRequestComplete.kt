/*
 * Holds a session id and the user's input text, serialized under the keys session_id and
 * user_input.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkChatRequestComplete(
    @SerialName("session_id") val session: String,
    @SerialName("user_input") val input: String
) : SealedStatus()
