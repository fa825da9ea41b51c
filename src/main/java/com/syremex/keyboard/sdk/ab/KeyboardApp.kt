package com.syremex.keyboard.sdk.ab

/**
 * An app hosted inside the keyboard (the ads tiles panel is the built-in one), listed in the
 * configuration's apps and launched by AppTilesController.
 */
interface KeyboardApp {
    /** The id the app is opened by. */
    val appId: String
}
