/*
 * Serializable set of four non-null strings: default, inApp, message, title.
 */
package com.syremex.keyboard.sdk.valratra

import kotlinx.serialization.Serializable

@Serializable
data class ShareApp(
    val default: String,
    val inApp: String,
    val message: String,
    val title: String,
)
