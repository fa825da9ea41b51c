package com.syremex.keyboard.sdk.settings3

data class Terms2(val title: Int, val link: String): NavRoute {

    /**
     * Logs under the name Terms, not Terms2.
     */
    override fun toString(): String = "Terms(title=$title, link=$link)"
}
