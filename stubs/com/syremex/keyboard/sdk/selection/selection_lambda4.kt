// Stand-in: foundation's selection-magnifier animation under the names selection.*: the spring,
// converter and threshold of the magnifier's position, and the effect that follows the target
// position with that spring.
package com.syremex.keyboard.sdk.selection

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import com.syremex.keyboard.sdk.animation.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object MagnifierDefaults {
    /** 0.01 px in both axes, packed */
    @JvmField val visibilityThreshold: Long = (0.01f.toRawBits().toLong() shl 32) or (0.01f.toRawBits().toLong() and 0xffffffffL)
    @JvmField val offsetConverter = Offset.VectorConverter
    @JvmField val springSpec = SpringSpec(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, Offset(0.01f, 0.01f))
}

/** Follows [target]: each new position is animated to with the magnifier's spring. */
fun MagnifierAnimation(target: State<*>, animatable: Animatable, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    snapshotFlow { target.value as Offset }.collect { position ->
        launch { animatable.animateTo(position, MagnifierDefaults.springSpec) }
    }
}
