/*
 * Declares a WriteReplyEvent carrying the chosen output language preference.
 */
package com.syremex.keyboard.sdk.writereply

import com.syremex.keyboard.sdk.valratra.TextPreferencesData

data class SelectedOutputLanguage(val data: TextPreferencesData) : WriteReplyEvent
