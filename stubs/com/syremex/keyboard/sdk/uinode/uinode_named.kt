// Stand-in: Compose helpers under the names one lowered file gave them (see bridge/Ui.kt and the
// R8-named stand-ins); each member hands on to the real Compose API.
package com.syremex.keyboard.sdk.uinode

import com.syremex.keyboard.sdk.a1.*

object ComposeUiNodeSetters {
    @JvmField val nodeFactory = com.syremex.keyboard.sdk.i2.g.b
    @JvmField val setCompositeKeyHash = com.syremex.keyboard.sdk.i2.g.i
    @JvmField val setLocalMap = com.syremex.keyboard.sdk.i2.g.e
    @JvmField val setMeasurePolicy = com.syremex.keyboard.sdk.i2.g.f_2
}
