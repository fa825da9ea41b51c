// Stand-in: animation-core types under their R8 names (package h0), as the lowered material3
// text-field transitions use them.
package com.syremex.keyboard.sdk.h0

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition

typealias k1 = Transition.Segment<Any?>
typealias c0 = androidx.compose.animation.core.FiniteAnimationSpec<Any?>
typealias t1 = androidx.compose.animation.core.TweenSpec<Any?>
typealias a0 = Easing

object b0 {
    @JvmField val d: Easing = LinearEasing
}
