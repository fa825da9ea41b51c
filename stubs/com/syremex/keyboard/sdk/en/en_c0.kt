// Stand-in: tween and spring with their default masks under their R8 names (en.c0.r0, en.c0.m0),
// and the app's keyboard status (e) merged into the same class.
package com.syremex.keyboard.sdk.en

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import com.syremex.keyboard.sdk.compose.bridge.compose

object c0 {
    /** The home screen's keyboard status (co.tordara.android.feature.home.views.KeyboardStatus), merged into this class */
    @JvmStatic
    fun e(changed: Int, composer: androidx.compose.runtime.Composer, state: com.syremex.keyboard.sdk.home.HomeResult,
          onEvent: Function1<Any?, Unit>, isPremium: Boolean, isKeyboardReady: Boolean) =
        composer.compose { co.tordara.android.feature.home.views.KeyboardStatus(state, onEvent, isPremium, isKeyboardReady) }

    /** tween(durationMillis, delayMillis, easing); mask bits 0 to 2 leave each at its default */
    @JvmStatic
    fun r0(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Any?> = tween(
        durationMillis = if (mask and 1 != 0) 300 else durationMillis,
        delayMillis = if (mask and 2 != 0) 0 else delayMillis,
        easing = if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )

    /** spring(); the lowered calls leave every parameter at its default (mask 7) */
    @JvmStatic
    fun m0(dampingRatio: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> =
        if (mask and 1 != 0) spring(visibilityThreshold = visibilityThreshold) else spring(dampingRatio, visibilityThreshold = visibilityThreshold)
}
