/*
 * Serializable text preferences made of four required lists of NetworkTextPreferencesData: text
 * type, length, writing tone and output language.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkTextPreferences(
    val textType: List<NetworkTextPreferencesData>, //0
    val textLength: List<NetworkTextPreferencesData>, //1
    val writingTone: List<NetworkTextPreferencesData>, //2
    val outputLanguage: List<NetworkTextPreferencesData> //3
)
