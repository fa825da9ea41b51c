// Stand-in: Compose helpers under the names one lowered file gave them (see bridge/Ui.kt and the
// R8-named stand-ins); each member hands on to the real Compose API.
package com.syremex.keyboard.sdk.lambdas

import com.syremex.keyboard.sdk.a1.*

object ComposeHelpers {
    @JvmStatic fun set(composer: androidx.compose.runtime.Composer, value: Any?, setter: Function2<*, *, *>) = com.syremex.keyboard.sdk.kp.o.b1(composer, value, setter)
}

/** kotlin.jvm.internal.Lambda under the name lambdas.LambdaBase */
typealias LambdaBase<R> = kotlin.jvm.internal.Lambda<R>
