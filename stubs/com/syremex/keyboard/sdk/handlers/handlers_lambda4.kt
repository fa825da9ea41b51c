// Stand-in: foundation's tap-press dispose handler (handlers.InteractionHandlers kind 16): when the
// effect leaves, a press still in progress is cancelled on [interactionSource].
package com.syremex.keyboard.sdk.handlers

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class InteractionHandlers(
    private val pressState: MutableState<Any?>, private val kind: Int, private val interactionSource: MutableInteractionSource,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        (pressState.value as? PressInteraction.Press)?.let { interactionSource.tryEmit(PressInteraction.Cancel(it)) }
        pressState.value = null
    }
}
