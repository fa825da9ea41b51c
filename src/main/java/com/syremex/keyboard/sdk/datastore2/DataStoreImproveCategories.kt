/*
 * Serializable name and type pair whose serial descriptor uses the annotated serial name, not the
 * Kotlin class name.
 */
package com.syremex.keyboard.sdk.datastore2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syderix.valratra.core.datastore.DataStoreImproveCategories")
data class DataStoreImproveCategories(
    val name: String,
    val type: String
)
