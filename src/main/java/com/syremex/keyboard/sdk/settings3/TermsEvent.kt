package com.syremex.keyboard.sdk.settings3

data class TermsEvent(val title: Int, val link: String): NavRoute {

    /**
     * Logs under the name Terms, not TermsEvent.
     */
    override fun toString(): String = "Terms(title=$title, link=$link)"
}
