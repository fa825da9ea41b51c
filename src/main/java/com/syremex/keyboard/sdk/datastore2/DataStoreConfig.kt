/*
 * Serializable root configuration that groups the authentication, suggestion, link, update,
 * category, notification and text-preference sections; links and updates are non-null, and the
 * other six properties may be null.
 */
package com.syremex.keyboard.sdk.datastore2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataStoreConfig(
    val authentication: DataStoreAuthentication?,
    val askSuggestions: List<DataStoreAskSuggestions>?,
    val links: DataStoreLinks,
    val updates: DataStoreUpdates,
    val improveCategories: List<DataStoreImproveCategories>?,
    val notifications: DataStoreNotifications?,
    val toneChangeCategories: List<DataStoreToneChangeCategories>?,
    val textPreferences: DataStoreTextPreferences?
)
