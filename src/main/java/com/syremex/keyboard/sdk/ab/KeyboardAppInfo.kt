/*
 * Data class bundling a KeyboardApp with its BaseRoute method and AppView mode.
 */
package com.syremex.keyboard.sdk.ab

import com.syremex.keyboard.sdk.app.AppView
import com.syremex.keyboard.sdk.route.BaseRoute

internal data class KeyboardAppInfo(
    val app: KeyboardApp,
    val method: BaseRoute,
    val mode: AppView,
)
