package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.settings4.UserPreferencesDsl
import com.syremex.keyboard.sdk.settings4.UserPreferences
import com.syremex.keyboard.sdk.settings4.SettingsBuilder

// Returns a copy of the settings with the logout flag set to the given value.
suspend fun notificationsFlagUpdate(data: UserPreferences, enabled: Boolean): UserPreferences {
    // The cast throws ClassCastException if toBuilder returns any other builder type.
    return UserPreferencesDsl(data.toBuilder()).apply { builder.setLogout(enabled) }.build()
}
