/*
 * Declares the initial WindowState, bundling the ConfigResponse, the chosen language and a triple
 * of selected TextPreferencesData.
 */
package com.syremex.keyboard.sdk.writereply

import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.valratra.TextPreferencesData

data class Init(
    val config: ConfigResponse,
    val language: TextPreferencesData,
    val selectedPref: Triple<TextPreferencesData, TextPreferencesData, TextPreferencesData>
) : WindowState
