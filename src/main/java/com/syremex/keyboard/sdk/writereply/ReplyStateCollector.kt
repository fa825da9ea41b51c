/*
 * Maps the view model's eventFlow onto UI callbacks and Compose states until the flow completes or
 * the caller is cancelled.
 */
package com.syremex.keyboard.sdk.writereply

import android.content.Context
import co.tordara.android.feature.writeReply.WriteReplyViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend fun WriteReplyViewModel.replyStateCollector(
    context: Context,
    onSuccess: () -> Unit,
    onError: () -> Unit,
    isLoading: MutableState<Boolean>,
    isError: MutableState<Boolean>
) {
    // OnRetry calls onSuccess, OnClose calls onError, and ShowSheet and ShowDialog only raise
    // their flags to true; every other event is ignored.
    eventFlow.onEach { event ->
        when (event) {
            OnRetry -> {
                onSuccess()
            }
            ShowSheet -> isLoading.value = true
            ShowDialog -> isError.value = true
            OnClose -> onError()
            else -> {}
        }
    }.collect()
}
