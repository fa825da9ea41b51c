/*
 * Draws the setting navigation destination: on each composition it fetches SettingViewModel with
 * hiltViewModel, which returns the same instance from the current view-model store owner across
 * recompositions, and passes it with the stored callbacks and flags to SettingScreenLambda.
 */
package com.syremex.keyboard.sdk.settings

import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import com.syderix.valratra.feature.setting.SettingViewModel
import com.syremex.keyboard.sdk.a1.k
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.compose2.o
import com.syremex.keyboard.sdk.functions.d
import com.syremex.keyboard.sdk.functions2.h
import com.syremex.keyboard.sdk.settings3.SettingScreenLambda
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel

/** Content of the setting navigation destination: the setting route with the graph's view model. */
class SettingScreen(
    val onBack: () -> Unit,
    val onLinkClick: (WebViewArgsModel) -> Unit,
    val onSetupClick: () -> Unit,
    val onKeyboardSettingsClick: () -> Unit,
    val onKeyboardLanguagesClick: () -> Unit,
    val onUpgradeClick: () -> Unit,
    val onSupportClick: () -> Unit,
    val isPremium: Boolean,
    val isKeyboardReady: Boolean,
    val version: String,
) : d<o, h, k, Int, Unit> {
    /**
     * Only the composer is used; scope, entry and changed are ignored.
     */
    override fun invoke(scope: o, entry: h, composer: k, changed: Int) = composer.compose {
        // The three zeros are the lambda's change and default masks, and it is then run with the
        // current composer and a zero mask.
        SettingScreenLambda(
            hiltViewModel<SettingViewModel>(), onBack, onLinkClick, onSetupClick, onKeyboardSettingsClick, onKeyboardLanguagesClick,
            onUpgradeClick, onSupportClick, isPremium, isKeyboardReady, version, 0, 0, 0
        ).invoke(currentComposer, 0)
    }
}
