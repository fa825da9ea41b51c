// Stand-in: Color's boxing and component readers under their R8 name (t1.t).
package com.syremex.keyboard.sdk.t1

import androidx.compose.ui.graphics.Color

object t {
    /** the boxed Color of a packed value */
    @JvmStatic fun j(value: Long): Any = Color(value.toULong())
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
