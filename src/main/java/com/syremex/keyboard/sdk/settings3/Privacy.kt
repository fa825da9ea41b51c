/*
 * SetupRoute value holding an Int title and a link string.
 */
package com.syremex.keyboard.sdk.settings3

internal data class Privacy(
    val title: Int,
    val link: String
) : SetupRoute
