/*
 * invoke returns settings.copy with fcmToken set to the string fixed at construction, and sets
 * nothing else.
 */
package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.settings4.UserPreferences
import com.syremex.keyboard.sdk.settings4.copy

internal class SetStringPreference(private val value: String) {
    operator fun invoke(settings: UserPreferences): UserPreferences {
        return settings.copy { fcmToken = value }
    }
}
