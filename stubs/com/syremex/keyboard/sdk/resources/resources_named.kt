// Stand-in: Compose helpers under the names one lowered file gave them (see bridge/Ui.kt and the
// R8-named stand-ins); each member hands on to the real Compose API.
package com.syremex.keyboard.sdk.resources

import com.syremex.keyboard.sdk.a1.*

object ComposeResources {
    @JvmStatic fun currentCompositeKeyHash(composer: androidx.compose.runtime.Composer): Int = com.syremex.keyboard.sdk.ik.q.n0(composer)
    @JvmStatic fun invalidApplier() = com.syremex.keyboard.sdk.ik.q.q0()
    @JvmStatic fun painterResource(id: Int, composer: androidx.compose.runtime.Composer): androidx.compose.ui.graphics.painter.Painter = com.syremex.keyboard.sdk.ik.q.w0(id, composer)
}
