// Stand-in: Compose helpers under the names one lowered file gave them (see bridge/Ui.kt and the
// R8-named stand-ins); each member hands on to the real Compose API.
package com.syremex.keyboard.sdk.layoutnodes

import com.syremex.keyboard.sdk.a1.*

object LayoutNodeHelpers {
    @JvmStatic fun applyCompositeKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<*, *, *>) = com.syremex.keyboard.sdk.a.e.t(hash, composer, value, setter)
    @JvmStatic fun invokeSkippable(changed: Int, materializer: Function3<*, *, *, *>, updater: Any, composer: androidx.compose.runtime.Composer, key: Int) = com.syremex.keyboard.sdk.a.e.u(changed, materializer, updater, composer, key)
}
