/*
 * Turns each home screen event into its callback. For most click events it first records an
 * analytics event through Logger. The dismiss event writes to a shared Compose state instead of
 * calling a callback.
 */
package com.syremex.keyboard.sdk.home

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import androidx.compose.runtime.MutableState
import com.syremex.keyboard.sdk.analytics3.AnalyticsEvent
import com.syremex.keyboard.sdk.logging.Logger
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel

internal class HomeEventDispatcher(
    private val onSettings: () -> Unit,
    private val onSetup: () -> Unit,
    private val onUpgrade: () -> Unit,
    private val onTryKeyboard: () -> Unit,
    private val onTos: (WebViewArgsModel) -> Unit,
    private val onAskAi: () -> Unit,
    private val onWriteEmail: () -> Unit,
    private val tosVisibleState: MutableState<Boolean>,
) {
    /**
     * Events that match no branch fall through to else and are ignored, so a new ScreenEvent type
     * does nothing until it gets a branch here.
     */
    suspend fun dispatch(event: ScreenEvent) {
        when (event) {
            SettingsClicked -> {
                Logger.trackEvent(AnalyticsEvent.settings_button_clicked)
                onSettings()
            }

            SetupClicked -> {
                Logger.trackEvent(AnalyticsEvent.setup_button_in_homescreen_clicked)
                onSetup()
            }

            UpgradeClicked -> {
                Logger.trackEvent(AnalyticsEvent.upgrade_button_in_homescreen_clicked)
                onUpgrade()
            }

            TryKeyboardClicked -> {
                Logger.trackEvent(AnalyticsEvent.try_keyboard_button_clicked)
                onTryKeyboard()
            }

            is TosWebView -> {
                // No analytics event is logged here; the web view is titled with the
                // terms_of_service string resource and opens the link carried by the event.
                onTos(WebViewArgsModel(R.string.terms_of_service, event.link))
            }

            AskAiClicked -> {
                Logger.trackEvent(AnalyticsEvent.ask_ai_tap)
                onAskAi()
            }

            WriteEmailClicked -> {
                Logger.trackEvent(AnalyticsEvent.write_email_feature_tap)
                onWriteEmail()
            }

            TosDismissed -> {
                tosVisibleState.value = true
            }

            else -> Unit
        }
    }
}
