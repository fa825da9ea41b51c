/*
 * SetupRoute value that carries nothing but one message string.
 */
package com.syremex.keyboard.sdk.settings3

internal data class ShowMsg(
    val msg: String
) : SetupRoute
