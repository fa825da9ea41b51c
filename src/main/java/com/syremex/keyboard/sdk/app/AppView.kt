package com.syremex.keyboard.sdk.app

/**
 * Where a keyboard app is shown.
 */
abstract class AppView {
    companion object {
        /** The top bar mode that hides the top bar over the app. */
        val HIDDEN = TileMode.HIDDEN
    }
}
