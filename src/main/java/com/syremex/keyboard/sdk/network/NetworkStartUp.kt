/*
 * Serializable hashed device id and Long server timestamp read from snake_case keys; the
 * class-level SerialName fixes its serial type name.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkStartUp")
data class NetworkStartUp (
    @SerialName("device_hashed_id")
    val hashId: String,
    @SerialName("server_timestamp")
    val serverTime: Long
)
