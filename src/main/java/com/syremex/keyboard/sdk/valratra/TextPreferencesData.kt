/*
 * Serializable name and type pair, used as one entry in the TextPreferences lists.
 */
package com.syremex.keyboard.sdk.valratra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syderix.valratra.core.data.model.valratra.TextPreferencesData")
data class TextPreferencesData(
    val name: String,
    val type: String,
)
