package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.di.n0
import com.syremex.keyboard.sdk.eq.h
import com.syremex.keyboard.sdk.iq.d

@h
data class NetworkTextPreferences(
    val textType: List<NetworkTextPreferencesData>, //0
    val textLength: List<NetworkTextPreferencesData>, //1
    val writingTone: List<NetworkTextPreferencesData>, //2
    val outputLanguage: List<NetworkTextPreferencesData> //3
) {

    // Used by the serializer; rejects input that lacks any of the fields.
    constructor(
        seen: Int,
        textType: List<NetworkTextPreferencesData>?,
        textLength: List<NetworkTextPreferencesData>?,
        writingTone: List<NetworkTextPreferencesData>?,
        outputLanguage: List<NetworkTextPreferencesData>?
    ) : this(
        run {
            // 15 covers bits 1, 2, 4 and 8, one per list, so all four lists must be present.
            if (15 != (seen and 0xf)) {
                n0.v0(seen, 15, NetworkTextPreferencesSerializer.descriptor)
            }
            textType!!
        },
        textLength!!,
        writingTone!!,
        outputLanguage!!
    )

    companion object {
        // One list serializer per field, in constructor order 0..3. All four share the same
        // element serializer.
        val serializers = arrayOf(
            d(NetworkTextPreferencesDataSerializer, 0),
            d(NetworkTextPreferencesDataSerializer, 0),
            d(NetworkTextPreferencesDataSerializer, 0),
            d(NetworkTextPreferencesDataSerializer, 0)
        )
    }

}
