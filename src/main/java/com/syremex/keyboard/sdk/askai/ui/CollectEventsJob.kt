/*
 * Routes each effect from the view model's flow to a UI reaction: the confirm callback, the shared
 * dialog state for error dialogs, a short toast, or the cancel callback for paywall navigation.
 * Any other effect is ignored. The function suspends until the flow completes, so it runs inside a
 * UI-bound coroutine.
 */
package com.syremex.keyboard.sdk.askai.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import co.tordara.android.feature.askAi.AskAiViewModel
import com.syremex.keyboard.sdk.result.ErrorResult
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Collects the view model's effects and reacts to each one.
 */
suspend fun collectEvents(
    model: AskAiViewModel,
    onConfirm: () -> Unit,
    context: Context,
    onCancel: () -> Unit,
    dialogState: MutableState<ErrorResult?>,
) {
    // The handler sits in onEach, so the bare collect() only drives the flow; cancelling the
    // caller's coroutine stops it.
    model.effects.onEach { effect ->
        when (effect) {
            ConfirmEvent -> onConfirm()
            is ErrorDialog -> dialogState.value = effect.data
            is Error -> Toast.makeText(context, effect.error, Toast.LENGTH_SHORT).show()
            is NavigateToPayWall -> onCancel()
            else -> {}
        }
    }.collect()
}
