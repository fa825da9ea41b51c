/*
 * Navigation route holding only a rating link, which its toString shows.
 */
package com.syremex.keyboard.sdk.settings3

data class RateUsEvent(val link: String): NavRoute {
    override fun toString(): String = "RateUs(link=$link)"
}
