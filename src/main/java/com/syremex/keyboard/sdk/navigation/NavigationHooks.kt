/*
 * Singleton navigation effects that the settings screens emit and their screens act on.
 */
package com.syremex.keyboard.sdk.navigation

import com.syremex.keyboard.sdk.composables.UiEvent

/** The settings screens' navigation effects. */
object NavigationHooks {
    /**
     * Sealed, so a when over hooks can be exhaustive.
     */
    sealed interface Hook : UiEvent

    /**
     * KeyboardSettingScreen runs its setup callback when it collects this.
     */
    data object KeyboardSetupHook : Hook

    data object LanguageHook : Hook

    data object ThemeHook : Hook

    data object ErrorStateHook : Hook

    data object RestoreHook : Hook

    data object KeyboardSettingHook : Hook

    data object StateChangeHook : Hook

    data object SupportHook : Hook

    data object RefreshLanguagesHook : Hook
}
