/*
 * Serializable write request pairing an optional session string with required input, named
 * session_id and user_input.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class NetworkWriteRequest(
    @SerialName("session_id") public val session: String?,
    @SerialName("user_input") public val input: String
)
