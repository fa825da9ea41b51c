package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

/**
 * A null list is accepted, but with no default the key is still expected.
 */
@Serializable
internal data class NetworkNotifications (
    val fcmTopics: List<String>?
)
