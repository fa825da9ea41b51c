/*
 * Forwards settings screen events from the view model to a SettingEventHandler. The handler is
 * built from the collector's callbacks, context and three visibility states, so any flag the
 * handler sets is visible to whoever reads that state. Nothing happens until collect() is called
 * from a coroutine.
 */
package com.syremex.keyboard.sdk.settings3

import android.content.Context
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import androidx.compose.runtime.MutableState
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel
import com.syderix.valratra.feature.setting.SettingViewModel

class SettingEventCollector(
    private val viewModel: SettingViewModel,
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
     * Built once, so every event goes through the same handler and the same state objects.
     */
    private val eventHandler = SettingEventHandler(
        onKeyboardLanguagesClick,
        onLinkClick,
        onSetupClick,
        onKeyboardSettingsClick,
        onUpgradeClick,
        onSupportClick,
        context,
        feedbackVisible,
        ratingVisible,
        rateAppVisible
    )

    /**
     * Suspends until eventFlow completes or the calling coroutine is cancelled. Each event is
     * handled in full before the next one is taken.
     */
    suspend fun collect() {
        viewModel.eventFlow.onEach { event ->
            eventHandler.handleEvent(event)
        }.collect()
    }
}
