package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.eq.b
import com.syremex.keyboard.sdk.eq.h
import com.syremex.keyboard.sdk.iq.d

/**
 * Only links and updates are non-null, yet deserialization requires all eight elements to be
 * present.
 */
@h
data class DataStoreConfig(
    val authentication: DataStoreAuthentication?,
    val askSuggestions: List<Any?>?,
    val links: Links,
    val updates: Updates,
    val improveCategories: List<ImproveCategories>?,
    val notifications: DataStoreNotifications?,
    val toneChangeCategories: List<ToneChangeCategories>?,
    val textPreferences: DataStoreTextPreferences?
) {
    /**
     * DataStoreConfigSerializer reads slots 1, 4 and 6 with casts, so those positions must keep
     * their entries.
     */
    companion object {
        // List serializers for the list-typed elements, by element index
        val serializers: Array<b<*>?> = arrayOf(
            null, d(AskSuggestionsSerializer, 0), null, null,
            d(DataStoreImproveCategoriesSerializer, 0), null,
            d(DataStoreToneChangeCategoriesSerializer, 0), null
        )
    }
}
