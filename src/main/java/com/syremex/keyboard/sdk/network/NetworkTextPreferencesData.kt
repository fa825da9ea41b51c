/*
 * Holds a required name and type string pair, keyed by property name.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkTextPreferencesData(
    val name: String,
    val type: String
)
