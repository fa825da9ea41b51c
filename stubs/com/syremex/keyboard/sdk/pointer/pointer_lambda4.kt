// Stand-in: ui's Modifier.pointerInput under the name pointer.PointerInput.
package com.syremex.keyboard.sdk.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

object PointerInput {
    @JvmStatic fun pointerInput(modifier: Modifier, key: Any?, block: Any): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
    }
}
