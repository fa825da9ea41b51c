/*
 * Serializable name and type pair under its default serial name.
 */
package com.syremex.keyboard.sdk.datastore2

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreToneChangeCategories(
    val name: String,
    val type: String
)
