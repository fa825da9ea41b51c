/*
 * Serializable set of choice lists for text type, length, tone and output language.
 */
package com.syremex.keyboard.sdk.valratra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every list element is decoded through TextPreferencesData, so that class must stay serializable
 * too.
 */
@Serializable
@SerialName("com.syderix.valratra.core.data.model.valratra.TextPreferences")
data class TextPreferences(
    val textType: List<TextPreferencesData>,
    val textLength: List<TextPreferencesData>,
    val writingTone: List<TextPreferencesData>,
    val outputLanguage: List<TextPreferencesData>,
)
