/*
 * Serializable session id and rtl flag; the class-level SerialName sets the type name used in
 * polymorphic serialization.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkImproveMeta")
data class NetworkImproveMeta (
    @SerialName("session_id")
    val id: String,
    val rtl: Boolean
)
