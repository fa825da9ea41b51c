/*
 * Declares configuration changes as a sealed hierarchy of data classes, so a when over
 * ConfigurationEvent can be exhaustive and events compare by value.
 */
package co.quavinia.syremex.core.bus.events

sealed class ConfigurationEvent {
    data class CurrentLanguageChanged(val locale: String) : ConfigurationEvent()

    data class AutoCorrectionChanged(val enabled: Boolean) : ConfigurationEvent()

    data class LanguageNotAvailable(
        val brokenLocale: String,
        val nextLocale: String,
    ) : ConfigurationEvent()

    data class MinimalModeChanged(val isMinimalMode: Boolean) : ConfigurationEvent()
}
