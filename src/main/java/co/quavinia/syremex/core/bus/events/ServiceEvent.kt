/*
 * Defines the sealed set of service events, each a data class carrying one payload value.
 */
package co.quavinia.syremex.core.bus.events

import co.quavinia.syremex.core.keyboard.KeyboardInsets
import co.quavinia.syremex.core.themes.KeyboardTheme

/**
 * Being sealed, a when over these subclasses can be exhaustive without an else branch.
 */
sealed class ServiceEvent {
    data class CurrentThemeChanged(val theme: KeyboardTheme) : ServiceEvent()

    data class CurrentThemeUpdated(val theme: KeyboardTheme) : ServiceEvent()

    data class PackageNameChanged(val packageName: String) : ServiceEvent()

    data class WindowInsetsChanged(val windowInsets: KeyboardInsets) : ServiceEvent()
}
