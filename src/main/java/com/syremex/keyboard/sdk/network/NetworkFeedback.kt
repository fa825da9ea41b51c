/*
 * Holds a feedback message and its id; the id travels under the key message_id.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkFeedback(
    val message: String,
    @SerialName("message_id") val messageId: String,
) {

    internal companion object
}
