/*
 * Declares a WriteReplyEvent carrying the three selected TextPreferencesData values as one Triple.
 */
package com.syremex.keyboard.sdk.writereply

import com.syremex.keyboard.sdk.valratra.TextPreferencesData

data class SelectedPref(
    val data: Triple<TextPreferencesData, TextPreferencesData, TextPreferencesData>
) : WriteReplyEvent
