/*
 * Holds a type, an intention defaulting to empty, and nullable value and meta.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkReply(
    val type: String,
    val intention: String?="",
    val value: String?,
    val meta: NetworkReplyMeta?
)
