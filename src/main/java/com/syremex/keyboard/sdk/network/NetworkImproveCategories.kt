/*
 * Serializable pair of required name and type strings, each keyed by its property name.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkImproveCategories (
    val name: String,
    val type: String
)
