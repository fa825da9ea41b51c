/*
 * Builds the keyboard's configuration from stored settings each time it is invoked. It reaches the
 * user preferences flow through the service's repository and suspends first for the mapped
 * toggles, then for the first raw settings value. It combines these with the service's selected
 * language and language list.
 */
package com.syremex.keyboard.sdk.actions

import co.quavinia.syremex.core.feedback.VibrationMode
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration
import co.quavinia.syremex.core.prediction.model.PredictionModelType
import co.quavinia.syremex.core.themes.SystemThemes
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.settings2.ConfigHolder
import com.syremex.keyboard.sdk.settings2.mapSettings
import com.syremex.keyboard.sdk.settings5.ThemeMode
import com.syremex.keyboard.sdk.socket.SocketPacketParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.appearance
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService

/**
 * The keyboard's configuration from the stored settings: the service's languages, the keyboard
 * setting's switches (an unset one is on, auto-correction off) and the keyboard theme, where Light
 * or Dark holds the keyboard to that system theme and System default follows the device.
 */
class KeyboardConfigurationCoroutine(private val service: KeyboardService) : suspend (CoroutineScope) -> KeyboardConfiguration {
    override suspend fun invoke(scope: CoroutineScope): KeyboardConfiguration {
        // The casts require the repository and its holder to be exactly these types; any other
        // implementation fails here with a ClassCastException.
        val settings = ((service.userDataRepository as SocketPacketParser).holder as AnyWritePreferences).userPreferences.data
        // first() suspends until the flow emits once and then stops collecting.
        val toggles = (settings.mapSettings().first() as ConfigHolder).toggles
        // The flow is collected a second time here, so the theme can come from a later snapshot
        // than the toggles. Light and Dark pick that system theme, while any other mode gives
        // null.
        val theme = when (settings.first().appearance().themeMode) {
            ThemeMode.LIGHT -> SystemThemes.lightTheme
            ThemeMode.DARK -> SystemThemes.darkTheme
            else -> null
        }
        // The same theme fills both forceTheme and forceDarkTheme, so both are set or both are
        // null. With suggestions off, the prediction list is empty, and with haptic on, the
        // vibration mode becomes Haptic(true).
        return KeyboardConfiguration(
            language = KeyboardConfiguration.LanguageConfiguration(service.selectedLanguage, service.languageList),
            typing = KeyboardConfiguration.TypingConfiguration(
                autoCorrect = toggles.autoCorrection,
                autoCapsBox = toggles.capitalization,
                doubleSpaceTapAddsPunctuation = toggles.spacePeriod,
                swipeTyping = toggles.glideTyping,
                swipeRightToAddSpace = toggles.swipeSpace,
            ),
            predictions = KeyboardConfiguration.PredictionsConfiguration(
                predictionTypes = if (toggles.suggestion) listOf(PredictionModelType.WORD) else emptyList(),
            ),
            style = KeyboardConfiguration.StyleConfiguration(forceTheme = theme, forceDarkTheme = theme),
            feedback = KeyboardConfiguration.FeedbackConfiguration(
                vibrationMode = if (toggles.haptic) VibrationMode.Haptic(true) else VibrationMode.None,
            ),
        )
    }
}
