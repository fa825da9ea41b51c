/*
 * Holds two required strings, name and type, for kotlinx.serialization.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkToneChangeCategories(
    val name: String,
    val type: String
)
