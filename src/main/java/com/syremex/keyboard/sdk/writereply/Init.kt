package com.syremex.keyboard.sdk.writereply

import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.valratra.TextPreferencesData
import com.syremex.keyboard.sdk.model.TextWithSelection

/**
 * Window state holding the config, the output language and the selected preference.
 */
data class Init(
    val config: ConfigResponse,
    val outputLanguage : TextPreferencesData,
    val pref: TextWithSelection
) : WindowState
