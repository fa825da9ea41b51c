/*
 * Same shape as Privacy: a SetupRoute with an Int title and link.
 */
package com.syremex.keyboard.sdk.settings3

internal data class Terms(
    val title: Int,
    val link: String
) : SetupRoute
