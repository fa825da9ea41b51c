/*
 * Home result that pairs the loaded response with the configuration read during loading.
 */
package com.syremex.keyboard.sdk.home

import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.valratra.LoadResponse

internal data class Success(
    val loadResponse: LoadResponse,
    val config: ConfigResponse,
) : HomeResult
