package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.settings4.UserPreferences
import com.syremex.keyboard.sdk.settings4.copy

/**
 * Applies the text fixed at construction (the config JSON) to config in the settings it is given.
 */
internal class SetAskSuggestionsText(private val text: String) {
    operator fun invoke(settings: UserPreferences): UserPreferences {
        return settings.copy { config = text }
    }
}
