/*
 * Listens for configuration events. Only when the current language changes does it pass the new
 * locale to the user dictionary strategy and then reload the provider's user words.
 */
package com.syremex.keyboard.sdk.inappkeyboard

import co.quavinia.syremex.core.bus.events.ConfigurationEvent

class ConfigurationEventHandler(private val provider: InAppKeyboardProvider) :
    (ConfigurationEvent) -> Unit {

    override fun invoke(event: ConfigurationEvent) {
        if (event is ConfigurationEvent.CurrentLanguageChanged) {
            with(provider) {
                integration.userDictionaryStrategy.setLocale(event.locale)
                reloadUserWords()
            }
        }
    }
}
