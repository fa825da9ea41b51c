/*
 * ScreenRoute value holding a LoadResponse where Failure holds a message; otherwise both carry the
 * same config, userHashId and theme.
 */
package com.syremex.keyboard.sdk.settings3

import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.valratra.LoadResponse
import com.syremex.keyboard.sdk.settings5.ThemeMode

internal data class Success(
    val loadResponse: LoadResponse,
    val config: ConfigResponse,
    val userHashId: String,
    val theme: ThemeMode
) : ScreenRoute
