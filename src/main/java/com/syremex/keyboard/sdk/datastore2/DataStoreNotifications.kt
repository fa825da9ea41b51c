/*
 * Holds an optional list of topic names, encoded under the key FCMTopics.
 */
package com.syremex.keyboard.sdk.datastore2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataStoreNotifications(@SerialName("FCMTopics") val fcmTopics: List<String>?)
