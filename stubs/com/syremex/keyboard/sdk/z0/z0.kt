// Stand-in: material3-window-size-class's width/height size classes and WindowSizeClass under
// their R8 names (z0.c, z0.a, z0.b), as the inlined calculateWindowSizeClass of the app shell
// reads them: a class is its raw value (d), with the supported set (e_2/e) and the lookup order
// (f), largest first.
package com.syremex.keyboard.sdk.z0

/** WindowWidthSizeClass: 0 compact, 1 medium, 2 expanded. */
data class c(@JvmField val d: Int) {
    companion object {
        @JvmField val e_2: Set<c> = setOf(c(0), c(1), c(2))
        @JvmField val f: List<c> = listOf(c(2), c(1), c(0))
    }
}

/** WindowHeightSizeClass: 0 compact, 1 medium, 2 expanded. */
data class a(@JvmField val d: Int) {
    companion object {
        @JvmField val e: Set<a> = setOf(a(0), a(1), a(2))
        @JvmField val f: List<a> = listOf(a(2), a(1), a(0))
    }
}

/** WindowSizeClass of a width class and a height class. */
data class b(val widthSizeClass: Int, val heightSizeClass: Int)
