/*
 * Holds an optional text value, a required type string and optional NetworkImproveMeta metadata.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkImprove(
    val value: String?,
    val type: String,
    val meta: NetworkImproveMeta?,
)
