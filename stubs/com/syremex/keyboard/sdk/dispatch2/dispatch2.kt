// Stand-in: the ComposeUiNode factory and setters under the hand-given name dispatch2.ComposeNodeDefaults.
package com.syremex.keyboard.sdk.dispatch2

object ComposeNodeDefaults {
    @JvmField val nodeFactory = com.syremex.keyboard.sdk.i2.g.b
    @JvmField val setMeasurePolicy = com.syremex.keyboard.sdk.i2.g.f_2
    @JvmField val setLocalMap = com.syremex.keyboard.sdk.i2.g.e
    @JvmField val setCompositionLocalMap = com.syremex.keyboard.sdk.i2.g.e
    @JvmField val setCompositeKeyHash = com.syremex.keyboard.sdk.i2.g.i
}
