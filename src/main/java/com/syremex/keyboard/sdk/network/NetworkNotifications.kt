/*
 * Serializable holder for a nullable list of topic strings under the JSON key "FCMTopics".
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkNotifications (
    @SerialName("FCMTopics") val fcmTopics: List<String>?
)
