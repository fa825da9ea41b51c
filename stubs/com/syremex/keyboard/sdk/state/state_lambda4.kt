// Stand-in: runtime's snapshot-state functions under the name state.SnapshotStates, callable with
// an explicit composer.
package com.syremex.keyboard.sdk.state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import com.syremex.keyboard.sdk.compose.bridge.composeValue

object SnapshotStates {
    @JvmStatic fun mutableStateOf(value: Any?) = mutableStateOf<Any?>(value)

    @JvmStatic fun <T> rememberUpdatedState(value: T, composer: Composer, changed: Int): State<T> =
        composer.composeValue { rememberUpdatedState(value) }

    @JvmStatic fun derivedStateOf(calculation: Function0<*>): State<Any?> = derivedStateOf<Any?> { calculation() }
}
