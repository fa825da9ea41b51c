/*
 * SetupRoute value bundling a message, title and link, all strings.
 */
package com.syremex.keyboard.sdk.settings3

internal data class ShareApp(
    val msg: String,
    val title: String,
    val link: String
) : SetupRoute
