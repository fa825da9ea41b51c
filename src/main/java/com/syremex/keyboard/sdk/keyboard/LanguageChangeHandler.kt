package com.syremex.keyboard.sdk.keyboard

import co.quavinia.syremex.core.bus.events.ConfigurationEvent
import co.quavinia.syremex.core.keyboard.KeyboardService

/**
 * Event handler listening to language change events to update user dataset.
 */
internal class LanguageChangeHandler(
    val service: KeyboardService
) : (ConfigurationEvent) -> Unit {

    override fun invoke(event: ConfigurationEvent) {

        if (event !is ConfigurationEvent.CurrentLanguageChanged) {
            // ignore other events
            return
        }

        // set the new locale to use user dataset and update the dataset to apply
        service.userDictionaryStrategy.setLocale(event.locale)
        // The locale is set first so that setUserWords applies the dataset of the new language.
        service.setUserWords()
    }
}
