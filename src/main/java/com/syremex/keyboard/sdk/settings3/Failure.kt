/*
 * Immutable ScreenRoute value pairing an error message with the config, userHashId and theme.
 */
package com.syremex.keyboard.sdk.settings3

import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.settings5.ThemeMode

internal data class Failure(
    val msg: String,
    val config: ConfigResponse,
    val userHashId: String,
    val theme: ThemeMode
) : ScreenRoute
