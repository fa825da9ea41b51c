/*
 * Serializable terms-of-service record with in-app and default strings and an optional version.
 */
package com.syremex.keyboard.sdk.valratra

import kotlinx.serialization.Serializable

@Serializable
data class TermsOfService(
    val inApp: String,
    val default: String,
    val version: Int?,
)
