// Stand-in: foundation's text-field tap-press gesture (textfield.TapPressGesture): a press is kept
// in [pressState] and emitted on [interactionSource], released or cancelled with the pointer; a tap
// hands its offset to the latest callback in [onTapState].
package com.syremex.keyboard.sdk.textfield

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun TapPressGesture(
    scope: CoroutineScope, pressState: MutableState<Any?>, interactionSource: MutableInteractionSource,
    onTapState: State<Function1<*, *>>, continuation: Any?,
): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(
        onPress = { offset ->
            val press = PressInteraction.Press(offset)
            scope.launch {
                (pressState.value as? PressInteraction.Press)?.let { interactionSource.emit(PressInteraction.Cancel(it)) }
                interactionSource.emit(press)
                pressState.value = press
            }
            val released = tryAwaitRelease()
            scope.launch {
                interactionSource.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
                pressState.value = null
            }
        },
        onTap = { offset ->
            @Suppress("UNCHECKED_CAST")
            (onTapState.value as (Any?) -> Unit).invoke(offset)
        },
    )
}
