// Stand-in: layout and text types under their R8 names (g2.i0, q2.f0).
package com.syremex.keyboard.sdk.g2

typealias i0 = androidx.compose.ui.layout.MeasurePolicy
