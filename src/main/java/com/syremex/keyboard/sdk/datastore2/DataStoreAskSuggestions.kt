/*
 * Holds one required string, text, and toString prints it as DataStoreAskSuggestions(text=…).
 */
package com.syremex.keyboard.sdk.datastore2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
@Serializable
data class DataStoreAskSuggestions(val text: String) {


    override fun toString(): String = "DataStoreAskSuggestions(text=${this.text})"
}
