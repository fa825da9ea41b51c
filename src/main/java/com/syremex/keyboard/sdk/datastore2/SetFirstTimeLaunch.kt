/*
 * invoke returns settings.copy with firstTimeLaunch set to the flag fixed at construction, and
 * sets no other field.
 */
package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.settings4.UserPreferences
import com.syremex.keyboard.sdk.settings4.copy

internal class SetFirstTimeLaunch(private val enabled: Boolean) {
    operator fun invoke(settings: UserPreferences): UserPreferences {
        return settings.copy { firstTimeLaunch = enabled }
    }
}
