// Stand-in: Compose helpers under the names the lowered keyboard-setup content
// (askai.KeyboardScreenLambda) gave them in package base; each hands on to the real Compose API.
package com.syremex.keyboard.sdk.base

import androidx.compose.runtime.Composer

object ComposeUtils {
    /** Updater.set: the node's property through [setter] */
    @JvmStatic fun set(composer: Composer, value: Any?, setter: Function2<*, *, *>) = com.syremex.keyboard.sdk.kp.o.b1(composer, value, setter)

    /** stringResource(id) */
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = com.syremex.keyboard.sdk.kp.o.f1(id, composer)
}

/** kotlin.jvm.internal.Lambda under the name base.LambdaBase */
typealias LambdaBase = kotlin.jvm.internal.Lambda<Unit>
