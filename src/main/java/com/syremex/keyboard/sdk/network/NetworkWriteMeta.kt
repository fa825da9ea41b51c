/*
 * Session metadata with a required session id and rtl flag; message_id may be omitted and then
 * decodes as null.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkWriteMeta (
    @SerialName("session_id") val id: String,
    @SerialName("message_id") val messageId: String? = null,
    val rtl: Boolean
)
