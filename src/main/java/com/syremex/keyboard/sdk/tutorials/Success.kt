/*
 * Screen state with the tutorial pages, the fetched config and the button's loading flag.
 */
package com.syremex.keyboard.sdk.tutorials

import com.syremex.keyboard.sdk.valratra.ConfigResponse

internal data class Success (
    val content: List<*>,
    val config: ConfigResponse,
    val buttonLoading: Boolean,
): OnboardingEffect
