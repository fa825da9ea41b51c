/*
 * Maps a KeyboardFeature to one boolean option of UserPreferences by its ordinal and writes the
 * value wrapped in a protobuf BoolValue. The change is made on a builder from toBuilder, so the
 * receiver itself is not modified.
 */
package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.settings5.KeyboardFeature
import com.syremex.keyboard.sdk.settings4.UserPreferences
import com.google.protobuf.BoolValue
import com.syremex.keyboard.sdk.settings4.UserPreferencesDsl

// Returns a copy of the settings with the option of the given feature set to enabled.
suspend fun UserPreferences.updateCategory(
    feature: KeyboardFeature?,
    enabled: Boolean
): UserPreferences {
    val dsl = UserPreferencesDsl(toBuilder())
    // feature!! throws a NullPointerException when feature is null, even though the parameter type
    // allows null.
    val ordinal = feature!!.ordinal
    val configBuilder = dsl.builder
    // Ordinals 0 to 6 follow the declaration order of KeyboardFeature, so reordering that enum
    // changes which option is written. A higher ordinal matches no branch, and no option is set.
    when (ordinal) {
        0 -> {
            val settings1: BoolValue = BoolValue.newBuilder().setValue(enabled).build()
            configBuilder.setAutoCorrection(settings1)
        }

        1 -> {
            val settings1: BoolValue = BoolValue.newBuilder().setValue(enabled).build()
            configBuilder.setShowSuggestion(settings1)
        }

        2 -> {
            val settings1: BoolValue = BoolValue.newBuilder().setValue(enabled).build()
            configBuilder.setAutoCapitalization(settings1)
        }

        3 -> {
            val settings1: BoolValue = BoolValue.newBuilder().setValue(enabled).build()
            configBuilder.setDoubleSpace(settings1)
        }

        4 -> {
            val settings1: BoolValue = BoolValue.newBuilder().setValue(enabled).build()
            configBuilder.setGlideTyping(settings1)
        }

        5 -> {
            val settings1: BoolValue = BoolValue.newBuilder().setValue(enabled).build()
            configBuilder.setSwipeSpace(settings1)
        }

        6 -> {
            val settings1: BoolValue = BoolValue.newBuilder().setValue(enabled).build()
            configBuilder.setHaptic(settings1)
        }
    }
    return dsl.build()
}
