/*
 * Serializable holder for a nullable otpEnabled flag, with an empty companion.
 */
package com.syremex.keyboard.sdk.valratra

import kotlinx.serialization.Serializable

@Serializable
data class Authentication(
    val otpEnabled: Boolean?
) {


    companion object
}
