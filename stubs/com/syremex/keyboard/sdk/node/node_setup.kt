// Stand-in: ComposeUiNode's constructor and setters under the name node.NodeOperations of the
// lowered keyboard-setup content.
package com.syremex.keyboard.sdk.node

object NodeOperations {
    @JvmField val nodeFactory = com.syremex.keyboard.sdk.i2.g.b
    @JvmField val setMeasurePolicy = com.syremex.keyboard.sdk.i2.g.f_2
    @JvmField val setCompositionLocalMap = com.syremex.keyboard.sdk.i2.g.e
    @JvmField val setCompositeKeyHash = com.syremex.keyboard.sdk.i2.g.i
}
