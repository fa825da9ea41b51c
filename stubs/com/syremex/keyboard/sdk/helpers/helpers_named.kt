// Stand-in: Compose helpers under the names one lowered file gave them (see bridge/Ui.kt and the
// R8-named stand-ins); each member hands on to the real Compose API.
package com.syremex.keyboard.sdk.helpers

import com.syremex.keyboard.sdk.a1.*

object KeyHashUpdater {
    @JvmStatic fun update(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<*, *, *>) = com.syremex.keyboard.sdk.a.e.t(hash, composer, value, setter)
}

object ComposeHelpers {
    @JvmStatic fun endColumnGroups(composer: androidx.compose.runtime.Composer, b1: Boolean, b2: Boolean, b3: Boolean, b4: Boolean): Boolean = com.syremex.keyboard.sdk.g.a.z(composer, b1, b2, b3, b4)
    @JvmStatic fun update(composer: androidx.compose.runtime.Composer, value: Any?, setter: Function2<*, *, *>) = com.syremex.keyboard.sdk.kp.o.b1(composer, value, setter)
}
