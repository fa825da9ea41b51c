/*
 * SealedStatus variant carrying one session string, serialized under the name session_id.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class NetworkChatRequestSession(
    @SerialName("session_id") val session: String
) : SealedStatus()
