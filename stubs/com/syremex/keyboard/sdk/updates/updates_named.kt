// Stand-in: Compose helpers under the names one lowered file gave them (see bridge/Ui.kt and the
// R8-named stand-ins); each member hands on to the real Compose API.
package com.syremex.keyboard.sdk.updates

import com.syremex.keyboard.sdk.a1.*

object NodeUpdates {
    @JvmStatic fun setCompositeKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<*, *, *>) = com.syremex.keyboard.sdk.a.e.t(hash, composer, value, setter)
}
