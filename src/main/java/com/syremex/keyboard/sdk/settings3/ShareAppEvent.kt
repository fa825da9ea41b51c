package com.syremex.keyboard.sdk.settings3

data class ShareAppEvent(val message: String, val title: String, val link: String) : NavRoute {

    /**
     * Logs under the name ShareApp, not ShareAppEvent.
     */
    override fun toString(): String = "ShareApp(msg=$message, title=$title, link=$link)"
}
