// Stand-in: the width size classes' breakpoints in dp under their R8 name (pg.e.k).
package com.syremex.keyboard.sdk.pg

object e {
    @JvmStatic
    fun k(widthSizeClass: Int): Float = when (widthSizeClass) {
        2 -> 840f
        1 -> 600f
        else -> 0f
    }
}
