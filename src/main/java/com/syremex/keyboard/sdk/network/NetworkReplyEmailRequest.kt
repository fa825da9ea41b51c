/*
 * Carries the inputs of a reply-email request. The first three fields use renamed user_ keys, and
 * the other four keep their property names.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkReplyEmailRequest(
    @SerialName("user_input") val input: String,
    @SerialName("user_action") val userAction: String,
    @SerialName("user_context") val userContext: String,
    val textType: String,
    val writingTone: String,
    val textLength: String,
    val outputLanguage: String,
) {

    internal companion object
}
