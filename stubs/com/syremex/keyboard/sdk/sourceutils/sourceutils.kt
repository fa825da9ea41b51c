// Stand-in: ScrollState.animateScrollTo as R8 inlined it (an animated scroll by the distance left),
// under the name the generated e-mail's scroll effect calls (sourceutils.collectRemaining).
package com.syremex.keyboard.sdk.sourceutils

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

suspend fun ScrollState.collectRemaining(distance: Int) {
    animateScrollBy(distance.toFloat())
}
