/*
 * Holds the user input, renamed to user_input, together with text type, tone, length and output
 * language strings.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkWriteEmailRequest(
    @SerialName("user_input") val input: String,
    val textType: String,
    val writingTone: String,
    val textLength: String,
    val outputLanguage: String
)
