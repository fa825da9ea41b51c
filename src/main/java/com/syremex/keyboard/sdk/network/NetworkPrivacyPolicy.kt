/*
 * Serializable pair of privacy policy strings, stored under the serial names InApp and Default.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class NetworkPrivacyPolicy(
    @SerialName("InApp") val inApp: String,
    @SerialName("Default") val default: String
)
