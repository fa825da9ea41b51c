package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.settings4.UserPreferencesDsl
import com.syremex.keyboard.sdk.settings4.UserPreferences
import com.syremex.keyboard.sdk.settings4.SettingsBuilder

// Returns a copy of the settings with the layout language set to the given value.
suspend fun secondStringUpdate(data: UserPreferences, value: String): UserPreferences {
    // Only the layout language changes. Every other value comes from data's builder, and the cast
    // throws if that builder is another type.
    return UserPreferencesDsl(data.toBuilder()).apply { builder.setLngLayout(value) }.build()
}
