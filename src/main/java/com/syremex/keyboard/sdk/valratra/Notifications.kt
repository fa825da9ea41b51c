/*
 * Serializable holder for a nullable list of fcmTopics strings.
 */
package com.syremex.keyboard.sdk.valratra

import kotlinx.serialization.Serializable

@Serializable
data class Notifications(
    val fcmTopics: List<String>?,
)
