// Stand-in: animation-core's Animatable under the name animation.Animatable, as the magnifier
// keeps it: its value in [internalState] (animation-core's own field is internal to Kotlin).
package com.syremex.keyboard.sdk.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.State

class Animatable(initialValue: Any?, typeConverter: Any?, visibilityThreshold: Any?, defaults: Int) {
    @Suppress("UNCHECKED_CAST")
    private val animatable = androidx.compose.animation.core.Animatable(
        initialValue, typeConverter as TwoWayConverter<Any?, AnimationVector>, visibilityThreshold,
    )

    val internalState: State<Any?> get() = animatable.asState()

    suspend fun animateTo(target: Any?, spec: AnimationSpec<*>) {
        @Suppress("UNCHECKED_CAST")
        animatable.animateTo(target, spec as AnimationSpec<Any?>)
    }
}
