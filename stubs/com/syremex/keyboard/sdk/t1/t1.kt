// Stand-in: Color's box and constants under their R8 name (t1.t): a_3 the packed value, j the
// boxed Color of a packed value, f white.
package com.syremex.keyboard.sdk.t1

import androidx.compose.ui.graphics.Color

class t(@JvmField val a_3: Long) {
    companion object {
        /** the boxed Color of a packed value */
        @JvmStatic fun j(value: Long): Any = Color(value.toULong())

        @JvmField val f: Long = Color.White.value.toLong()
    }
}
/** A tint ColorFilter of a packed colour and a raw blend mode (t1.k); the platform filter is rebuilt from the same two values */
fun k(color: Long, blendMode: Int, platformFilter: android.graphics.ColorFilter?): androidx.compose.ui.graphics.ColorFilter =
    com.syremex.keyboard.sdk.compose.bridge.Ui.tint(color, blendMode)

/** The platform tint filter factory (t1.l.a_3.a) */
class l {
    fun a(color: Long, blendMode: Int): android.graphics.ColorFilter = com.syremex.keyboard.sdk.compose.bridge.Ui.nativeTint(color, blendMode)

    companion object {
        @JvmField val a_3 = l()
    }
}
