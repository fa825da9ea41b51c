package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.settings4.UserPreferences
import com.syremex.keyboard.sdk.settings4.copy

class SetStringSettingAction(private val stringValue: String) {

    suspend operator fun invoke(settings: UserPreferences): UserPreferences {
        return settings.copy {
            // Only secretToken (the client key) changes; every other setting is copied over as is.
            secretToken = stringValue
        }
    }
}
