/*
 * SetupRoute value whose only data is a single link string.
 */
package com.syremex.keyboard.sdk.settings3

internal data class RateUs(
    val link: String
) : SetupRoute
