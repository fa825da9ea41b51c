// Stand-in: the Kotlin collections' lastIndex under its R8 name (xo.x.d).
package com.syremex.keyboard.sdk.xo

object x {
    @JvmStatic fun d(list: List<*>): Int = list.lastIndex
}
