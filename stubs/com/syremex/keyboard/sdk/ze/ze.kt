// Stand-in: mutableStateOf under its R8 names (ze.a.B0 with the default policy, ze.a.A0 with one),
// animateColorAsState (H0, on the t1.t colour box), and the home screen's subscription row (n,
// co.tordara.android.feature.home.views.SubscriptionStatus) with an explicit composer.
package com.syremex.keyboard.sdk.ze

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import co.tordara.android.feature.home.views.SubscriptionStatus
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.compose.bridge.composeValue
import com.syremex.keyboard.sdk.t1.t

object a {
    @JvmStatic fun B0(value: Any?): MutableState<Any?> = mutableStateOf(value)
    @JvmStatic fun A0(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)

    @JvmStatic
    fun H0(color: t, composer: Composer, changed: Int): State<Any?> {
        val animated = composer.composeValue { animateColorAsState(Color(color.a_3.toULong()), label = "ColorAnimation") }
        return object : State<Any?> {
            override val value: Any? get() = t(animated.value.value.toLong())
        }
    }

    @JvmStatic
    fun n(isKeyboardReady: Boolean, isPremium: Boolean, onEvent: Function1<Any?, Unit>, composer: Composer, changed: Int) =
        composer.compose { SubscriptionStatus(isKeyboardReady, isPremium, onEvent) }
}
