package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.di.n0
import com.syremex.keyboard.sdk.eq.b
import com.syremex.keyboard.sdk.eq.h
import com.syremex.keyboard.sdk.iq.d

@h
data class NetworkConfig(
    val authentication: NetworkAuthentication?,
    val askSuggestions: List<NetworkAskSuggestions>?,
    val links: NetworkLinks,
    val updates: NetworkUpdates,
    val improveCategories: List<NetworkImproveCategories>?,
    val notifications: NetworkNotifications?,
    val toneChangeCategories: List<NetworkToneChangeCategories>?,
    val textPreferences: NetworkTextPreferences?,
) {

    // Used by the serializer; rejects input that lacks any of the fields.
    constructor(
        seen: Int,
        authentication: NetworkAuthentication?,
        askSuggestions: List<NetworkAskSuggestions>?,
        links: NetworkLinks?,
        updates: NetworkUpdates?,
        improveCategories: List<NetworkImproveCategories>?,
        notifications: NetworkNotifications?,
        toneChangeCategories: List<NetworkToneChangeCategories>?,
        textPreferences: NetworkTextPreferences?,
    ) : this(
        run {
            // 255 requires all eight bits, so the nullable fields must still be present in the
            // input, even if their value is null.
            if (255 != (seen and 0xff)) {
                n0.v0(seen, 255, NetworkConfigSerializer.descriptor)
            }
            authentication
        },
        askSuggestions,
        links!!,
        updates!!,
        improveCategories,
        notifications,
        toneChangeCategories,
        textPreferences,
    )

    companion object {
        // Indexes match the field order. Only the list fields (1 askSuggestions, 4
        // improveCategories, 6 toneChangeCategories) get an entry; null means no override at that
        // index.
        val serializers = arrayOf<b?>(
            null,
            d(NetworkAskSuggestionsSerializer, 0),
            null,
            null,
            d(NetworkImproveCategoriesSerializer, 0),
            null,
            d(NetworkToneChangeCategoriesSerializer, 0),
            null
        )
    }

}
