package com.syremex.keyboard.sdk.askai

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import com.syremex.keyboard.sdk.askai.ui.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation

/**
 * An answer's long press (LongEventLauncher kind 0): hands the pressed point on to the bubble's
 * press flow, whose collector (OffsetChangeHandler) opens the drop-down there. [completion] is the
 * lowered caller's continuation slot.
 */
class DelayedTimeout(
    @JvmField val presses: MutableSharedFlow<Any?>,
    @JvmField val packedOffset: Long,
    @Suppress("unused") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presses.emit(unpack(packedOffset))
}

/** A question's long press (LongEventLauncher kind 1), collected by LocationHandler. */
class DelayedTimeoutAlt(
    @JvmField val presses: MutableSharedFlow<Any?>,
    @JvmField val packedOffset: Long,
    @Suppress("unused") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presses.emit(unpack(packedOffset))
}

/** The chat's scroll to its end after a change (launched by LaunchInScopeCoroutine). */
class ItemCountSync(
    @JvmField val listState: LazyListState,
    @JvmField val state: UiState,
    @Suppress("unused") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = syncItemCount(listState, state)
}

private fun unpack(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
