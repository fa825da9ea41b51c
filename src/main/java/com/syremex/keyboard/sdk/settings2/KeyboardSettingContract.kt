package com.syremex.keyboard.sdk.settings2

import com.syremex.keyboard.sdk.composables.UiAction
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.dots.FeatureSetting
import com.syremex.keyboard.sdk.settings4.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** What the keyboard-setting screen sends. */
sealed interface SettingsAction : UiAction

/** A feature's switch was turned on or off. */
data class ToggleFeature(val setting: FeatureSetting, val value: Boolean) : SettingsAction

/** Opens the keyboard setup. */
data object ToKeyboardSetup : SettingsAction

/** The keyboard-setting screen's state. */
sealed interface SettingsCommand : UiCommand

/** Before the stored settings are read. */
data object IdleSettings : SettingsCommand

/** The keyboard features' switches, as stored. */
data class ConfigHolder(val toggles: Toggles) : SettingsCommand

data class Toggles(
    val autoCorrection: Boolean,
    val suggestion: Boolean,
    val capitalization: Boolean,
    val spacePeriod: Boolean,
    val glideTyping: Boolean,
    val swipeSpace: Boolean,
    val haptic: Boolean,
)

/** The stored switches; one never set counts as on, except auto-correction, which counts as off. */
fun Flow<UserPreferences>.mapSettings(): Flow<SettingsCommand> = map { settings ->
    ConfigHolder(
        Toggles(
            autoCorrection = settings.hasAutoCorrection() && settings.autoCorrection.value,
            suggestion = !settings.hasShowSuggestion() || settings.showSuggestion.value,
            capitalization = !settings.hasAutoCapitalization() || settings.autoCapitalization.value,
            spacePeriod = !settings.hasDoubleSpace() || settings.doubleSpace.value,
            glideTyping = !settings.hasGlideTyping() || settings.glideTyping.value,
            swipeSpace = !settings.hasSwipeSpace() || settings.swipeSpace.value,
            haptic = !settings.hasHaptic() || settings.haptic.value,
        )
    )
}
