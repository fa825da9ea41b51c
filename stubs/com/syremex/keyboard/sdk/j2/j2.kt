// Stand-in: the platform composition locals under their R8 names (j2.x0 Android locals,
// j2.o1 ui locals). Each field is the real androidx.compose.ui CompositionLocal.
package com.syremex.keyboard.sdk.j2

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

object x0 {
    @JvmField val a_3 = LocalConfiguration
    @JvmField val b = LocalContext
}

object o1 {
    @JvmField val e = LocalDensity
}
