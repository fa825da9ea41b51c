// Stand-in: TopAppBarSmallTokens.ContainerHeight in dp under its R8 name (y0.v.a).
package com.syremex.keyboard.sdk.y0

object v {
    @JvmField val a: Float = 64f
}
