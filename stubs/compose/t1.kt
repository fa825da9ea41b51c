// Stand-in: Color's boxing and component readers under their R8 name (t1.t).
package com.syremex.keyboard.sdk.t1

import androidx.compose.ui.graphics.Color

object t {
    /** the boxed Color of a packed value */
    @JvmStatic fun j(value: Long): Any = Color(value.toULong())
}
