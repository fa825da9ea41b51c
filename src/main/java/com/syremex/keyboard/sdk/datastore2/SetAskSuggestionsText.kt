package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.settings4.Settings
import com.syremex.keyboard.sdk.settings4.copy

/**
 * Applies the text fixed at construction to askSuggestionsText in the settings it is given.
 */
internal class SetAskSuggestionsText(private val text: String) {
    operator fun invoke(settings: Settings): Settings {
        return settings.copy { askSuggestionsText = text }
    }
}
