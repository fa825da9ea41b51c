// Stand-in: Compose helpers under the names one lowered file gave them (see bridge/Ui.kt and the
// R8-named stand-ins); each member hands on to the real Compose API.
package com.syremex.keyboard.sdk.common

import com.syremex.keyboard.sdk.a1.*

object CommonHelpersStub {
    @JvmStatic fun setupNode(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<*, *, *>) = com.syremex.keyboard.sdk.a.e.t(hash, composer, value, setter)
}

object InlineHelpers {
    @JvmStatic fun materialize(changed: Int, materializer: Function3<*, *, *, *>, updater: Any, composer: androidx.compose.runtime.Composer, key: Int) = com.syremex.keyboard.sdk.a.e.u(changed, materializer, updater, composer, key)
    @JvmStatic fun setCompositeKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<*, *, *>) = com.syremex.keyboard.sdk.a.e.t(hash, composer, value, setter)
}
