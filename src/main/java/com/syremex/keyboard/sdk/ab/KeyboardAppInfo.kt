package com.syremex.keyboard.sdk.ab

import com.syremex.keyboard.sdk.app.AppMode
import com.syremex.keyboard.sdk.h3.ActivationMethod

/**
 * As a data class, equality and copy cover app, method and mode together.
 */
internal data class KeyboardAppInfo(
    val app: KeyboardApp,
    val method: ActivationMethod,
    val mode: AppMode,
)
