/*
 * Groups four lists of name-and-type entries. TextPreferencesSerializer handles them as fields 0
 * to 3 in declared order, and its deserialize fails unless all four are present.
 */
package com.syremex.keyboard.sdk.datastore2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
@Serializable
data class DataStoreTextPreferences(val textType: List<DataStoreTextPreferencesData>, val textLength: List<DataStoreTextPreferencesData>, val writingTone: List<DataStoreTextPreferencesData>, val outputLanguage: List<DataStoreTextPreferencesData>) {


    override fun toString(): String = "DataStoreTextPreferences(textType=${this.textType}, textLength=${this.textLength}, writingTone=${this.writingTone}, outputLanguage=${this.outputLanguage})"
}
