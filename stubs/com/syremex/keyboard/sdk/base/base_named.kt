// Stand-in: Compose helpers under the names one lowered file gave them (see bridge/Ui.kt and the
// R8-named stand-ins); each member hands on to the real Compose API.
package com.syremex.keyboard.sdk.base

import com.syremex.keyboard.sdk.a1.*

object BaseHelpers {
    @JvmStatic fun stringResource(id: Int, composer: androidx.compose.runtime.Composer): String = com.syremex.keyboard.sdk.kp.o.f1(id, composer)
    @JvmStatic fun updateNode(composer: androidx.compose.runtime.Composer, value: Any?, setter: Function2<*, *, *>) = com.syremex.keyboard.sdk.kp.o.b1(composer, value, setter)
}
