/*
 * Terms of service with the InApp and Default strings and the Version number. The capitalised keys
 * come from the SerialName annotations.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkTermsOfService(
    @SerialName("InApp") val inApp: String,
    @SerialName("Default") val default: String,
    @SerialName("Version") val version: Int,
) {
    companion object
}
