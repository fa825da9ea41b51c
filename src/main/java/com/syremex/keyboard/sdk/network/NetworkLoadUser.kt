/*
 * Holds a hashed id and a tos status, and encodes the status with NetworkLoadTosStatusSerializer.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkLoadUser(
    val hashedId:  String,
    val tosStatus: @Serializable(with = NetworkLoadTosStatusSerializer::class) NetworkLoadTosStatus
)
