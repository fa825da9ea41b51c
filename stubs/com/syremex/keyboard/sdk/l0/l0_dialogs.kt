// Stand-in: foundation-layout types of the lowered AnyWrite dialog and app bar under their R8 names.
package com.syremex.keyboard.sdk.l0

typealias t1 = androidx.compose.foundation.layout.WindowInsets
typealias f = androidx.compose.foundation.layout.Arrangement.Horizontal
