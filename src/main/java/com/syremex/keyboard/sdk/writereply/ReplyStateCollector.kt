package com.syremex.keyboard.sdk.writereply

import android.content.Context
import co.tordara.android.feature.writeReply.WriteReplyViewModel
import com.syremex.keyboard.sdk.collectors.NoOpCollector
import com.syremex.keyboard.sdk.flowutils.onEach
import com.syremex.keyboard.sdk.state.ComposeState2

/**
 * Suspends until eventFlow completes; events other than the four listed are ignored.
 */
internal suspend fun WriteReplyViewModel.replyStateCollector(
    context: Context,
    onSuccess: () -> Unit,
    onError: () -> Unit,
    isLoading: ComposeState2<Boolean>,
    isError: ComposeState2<Boolean>
) {
    onEach({ event ->
        when (event) {
            // OnRetry calls onSuccess and OnClose calls onError; keep this mapping when editing.
            OnRetry -> {
                onSuccess()
            }
            // Only ever sets these flags to true; nothing here resets them.
            ShowSheet -> isLoading.value = true
            ShowDialog -> isError.value = true
            OnClose -> onError()
            else -> {}
        }
    }, eventFlow)
        .collect(NoOpCollector)
}
