// Stand-in: the paragraph intrinsics' typeface state under its R8 name (z2.c): the font resolver
// (e_2) and the chain of typefaces still loading (j_2).
package com.syremex.keyboard.sdk.z2

class c(@JvmField val e_2: Any?) {
    @JvmField var j_2: com.syremex.keyboard.sdk.a.f? = null
}
