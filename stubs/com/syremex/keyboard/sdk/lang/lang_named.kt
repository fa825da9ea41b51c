// Stand-in: Compose helpers under the names one lowered file gave them (see bridge/Ui.kt and the
// R8-named stand-ins); each member hands on to the real Compose API.
package com.syremex.keyboard.sdk.lang

import com.syremex.keyboard.sdk.a1.*

object ComposeFunctions {
    @JvmStatic fun stringResource(id: Int, composer: androidx.compose.runtime.Composer): String = com.syremex.keyboard.sdk.kp.o.f1(id, composer)
    @JvmStatic fun updaterSet(composer: androidx.compose.runtime.Composer, value: Any?, setter: Function2<*, *, *>) = com.syremex.keyboard.sdk.kp.o.b1(composer, value, setter)
}

object UpdaterSupport {
    @JvmStatic fun applyUpdate(composer: androidx.compose.runtime.Composer, value: Any?, setter: Function2<*, *, *>) = com.syremex.keyboard.sdk.kp.o.b1(composer, value, setter)
}

object ComposeSupport {
    @JvmStatic fun setNodeValue(composer: androidx.compose.runtime.Composer, value: Any?, setter: Function2<*, *, *>) = com.syremex.keyboard.sdk.kp.o.b1(composer, value, setter)
}
