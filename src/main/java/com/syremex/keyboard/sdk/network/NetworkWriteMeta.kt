package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

/**
 * messageId may be absent from input; id and rtl must be present.
 */
@Serializable
internal data class NetworkWriteMeta (
    val id: String,
    val messageId: String? = null,
    val rtl: Boolean
)
