/*
 * Holds an Int seconds value and a readable String, both serialized.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkLoadFreeTrialDuration(
    val seconds: Int,
    val readable: String
)
