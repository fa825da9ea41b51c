/*
 * Serializable pair of required strings, name and type, with an empty companion object.
 */
package com.syremex.keyboard.sdk.datastore2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataStoreTextPreferencesData(
    val name: String,
    val type: String
) {
    companion object
}
