// Stand-in: Compose helpers under the names one lowered file gave them (see bridge/Ui.kt and the
// R8-named stand-ins); each member hands on to the real Compose API.
package com.syremex.keyboard.sdk.node

import com.syremex.keyboard.sdk.a1.*

object ComposeUiNodeSetters {
    @JvmField val nodeConstructor = com.syremex.keyboard.sdk.i2.g.b
    @JvmField val setCompositeKeyHash = com.syremex.keyboard.sdk.i2.g.i
    @JvmField val setCompositionLocalMap = com.syremex.keyboard.sdk.i2.g.e
    @JvmField val setMeasurePolicy = com.syremex.keyboard.sdk.i2.g.f_2
}

object UiNodeFactories {
    @JvmField val nodeFactory = com.syremex.keyboard.sdk.i2.g.b
    @JvmField val setKeyHash = com.syremex.keyboard.sdk.i2.g.i
    @JvmField val setLocalMap = com.syremex.keyboard.sdk.i2.g.e
    @JvmField val setMeasurePolicy = com.syremex.keyboard.sdk.i2.g.f_2
}

object NodeSetters {
    @JvmField val CONSTRUCTOR = com.syremex.keyboard.sdk.i2.g.b
    @JvmField val SET_KEY_HASH = com.syremex.keyboard.sdk.i2.g.i
    @JvmField val SET_LOCALS = com.syremex.keyboard.sdk.i2.g.e
    @JvmField val SET_MEASURE_POLICY = com.syremex.keyboard.sdk.i2.g.f_2
    @JvmField val nodeFactory = com.syremex.keyboard.sdk.i2.g.b
    @JvmField val setKeyHash = com.syremex.keyboard.sdk.i2.g.i
    @JvmField val setLocals = com.syremex.keyboard.sdk.i2.g.e
    @JvmField val setMeasurePolicy = com.syremex.keyboard.sdk.i2.g.f_2
}
