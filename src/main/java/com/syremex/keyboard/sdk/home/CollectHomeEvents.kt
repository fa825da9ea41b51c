/*
 * Forwards each event from the home view model's event flow to one HomeEventDispatcher, which is
 * built once per collect call from the given callbacks and the terms-of-service state.
 */
package com.syremex.keyboard.sdk.home

import androidx.compose.runtime.MutableState
import co.tordara.android.feature.home.HomeViewModel
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel
import kotlinx.coroutines.flow.onEach

internal class CollectHomeEvents(
    private val viewModel: HomeViewModel,
    private val onSettings: () -> Unit,
    private val onSetup: () -> Unit,
    private val onUpgrade: () -> Unit,
    private val onTryKeyboard: () -> Unit,
    private val onTos: (WebViewArgsModel) -> Unit,
    private val onAskAi: () -> Unit,
    private val onWriteEmail: () -> Unit,
    private val tosState: MutableState<Boolean>,
) {
    suspend fun collect() {
        // The empty collect only drives the flow, and all work happens in dispatch; the call
        // suspends until the event flow completes or is cancelled.
        viewModel.events.onEach(
            HomeEventDispatcher(
                onSettings,
                onSetup,
                onUpgrade,
                onTryKeyboard,
                onTos,
                onAskAi,
                onWriteEmail,
                tosState
            )::dispatch
        ).collect { }
    }
}
