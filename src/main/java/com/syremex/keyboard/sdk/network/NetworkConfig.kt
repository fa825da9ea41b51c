/*
 * Serializable top-level config in which links and updates are required. Authentication,
 * suggestions, improve and tone categories, notifications and text preferences may each be null.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkConfig(
    val authentication: NetworkAuthentication?,
    val askSuggestions: List<NetworkAskSuggestions>?,
    val links: NetworkLinks,
    val updates: NetworkUpdates,
    val improveCategories: List<NetworkImproveCategories>?,
    val notifications: NetworkNotifications?,
    val toneChangeCategories: List<NetworkToneChangeCategories>?,
    val textPreferences: NetworkTextPreferences?,
)
