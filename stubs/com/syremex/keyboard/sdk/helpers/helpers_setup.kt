// Stand-in: Compose runtime helpers under the names the lowered keyboard-setup content gave them
// (helpers.RuntimeHelpers, keys.KeyHashes, node.NodeOperations); each hands on to the real Compose API.
package com.syremex.keyboard.sdk.helpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object RuntimeHelpers {
    @JvmStatic fun currentCompositeKeyHash(composer: Composer): Int = com.syremex.keyboard.sdk.ik.q.n0(composer)
    @JvmStatic fun invalidApplier() = com.syremex.keyboard.sdk.ik.q.q0()
    @JvmStatic fun painterResource(id: Int, composer: Composer): Painter = com.syremex.keyboard.sdk.ik.q.w0(id, composer)
}
