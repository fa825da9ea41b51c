/*
 * Serializable pair of required strings, inApp and default, with an empty companion.
 */
package com.syremex.keyboard.sdk.valratra

import kotlinx.serialization.Serializable

@Serializable
data class PrivacyPolicy(
    val inApp: String,
    val default: String
) {


    companion object
}
