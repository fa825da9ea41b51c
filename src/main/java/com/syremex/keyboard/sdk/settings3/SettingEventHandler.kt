/*
 * Turns each settings UI event into one effect: a callback, a dialog flag set to true, a toast, or
 * a share chooser. Most branches log an analytics event first. Events from NavigationHooks and
 * KeyboardSetupRoute.a are matched by equality, while Terms, Privacy, ShowMsg, RateUs and ShareApp
 * are matched by type. Any other event falls to the empty else branch and is ignored.
 */
package com.syremex.keyboard.sdk.settings3

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.compose.runtime.MutableState
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel
import com.syremex.keyboard.sdk.analytics3.AnalyticsEvent
import com.syremex.keyboard.sdk.composables.UiEvent
import com.syremex.keyboard.sdk.logging.Logger
import com.syremex.keyboard.sdk.navigation.NavigationHooks

class SettingEventHandler(
    private val onKeyboardLanguagesClick: () -> Unit,
    private val onLinkClick: (WebViewArgsModel) -> Unit,
    private val onSetupClick: () -> Unit,
    private val onKeyboardSettingsClick: () -> Unit,
    private val onUpgradeClick: () -> Unit,
    private val onSupportClick: () -> Unit,
    private val context: Context,
    private val feedbackVisible: MutableState<Boolean>,
    private val ratingVisible: MutableState<Boolean>,
    private val rateAppVisible: MutableState<Boolean>
) {
    /**
     * Logging always runs before the callback, so the analytics entry is recorded even if the
     * callback throws.
     */
    fun handleEvent(event: UiEvent) {
        when (event) {
            NavigationHooks.LanguageHook -> {
                Logger.logEvent(AnalyticsEvent.keyboard_languages_clicked)
                onKeyboardLanguagesClick()
            }
            // Only sets feedbackVisible, with no analytics event. Whoever reads that state decides
            // what appears.
            NavigationHooks.ThemeHook -> feedbackVisible.value = true
            is Terms -> {
                Logger.logEvent(AnalyticsEvent.terms_of_service_clicked)
                onLinkClick(WebViewArgsModel(event.title, event.link))
            }
            is Privacy -> {
                Logger.logEvent(AnalyticsEvent.privacy_policy_clicked)
                // Terms and Privacy build the same WebViewArgsModel from title and link. Only the
                // logged analytics event differs.
                onLinkClick(WebViewArgsModel(event.title, event.link))
            }
            KeyboardSetupRoute.a -> {
                Logger.logEvent(AnalyticsEvent.setup_button_in_settings_clicked)
                onSetupClick()
            }
            // Only shows the restore dialog (its button restores the purchases); nothing is logged here.
            NavigationHooks.RestoreHook -> ratingVisible.value = true
            NavigationHooks.KeyboardSettingHook -> {
                Logger.logEvent(AnalyticsEvent.keyboard_settings_clicked)
                onKeyboardSettingsClick()
            }
            NavigationHooks.StateChangeHook -> {
                Logger.logEvent(AnalyticsEvent.upgrade_in_settings_clicked)
                onUpgradeClick()
            }
            NavigationHooks.SupportHook -> {
                Logger.logEvent(AnalyticsEvent.support_clicked)
                onSupportClick()
            }
            is ShowMsg -> Toast.makeText(context, event.msg, Toast.LENGTH_SHORT).show()
            is RateUs -> {
                Logger.logEvent(AnalyticsEvent.rate_app_clicked)
                // Only raises the flag. The rating flow itself is left to whoever reads
                // rateAppVisible.
                rateAppVisible.value = true
            }
            is ShareApp -> {
                Logger.logEvent(AnalyticsEvent.share_app_clicked)
                // The shared text is the message, a newline, then the link. For example, msg "Try
                // it" with link L gives "Try it\nL".
                val shareText = StringBuilder().append(event.msg).append("\n").append(event.link).toString()
                val shareSub = event.title
                val myIntent = Intent(Intent.ACTION_SEND)
                myIntent.type = "text/plain"
                myIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                myIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                // The chooser, titled "Share In", asks the user to pick a target app each time
                // instead of using a default.
                context.startActivity(Intent.createChooser(myIntent, "Share In"))
            }
            else -> {}
        }
    }
}
