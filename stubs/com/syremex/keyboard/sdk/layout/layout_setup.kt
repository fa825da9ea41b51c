// Stand-in: foundation-layout names of the lowered keyboard-setup content (layout.PaddingValues,
// layout.RowPolicies), handing on to the real Compose API.
package com.syremex.keyboard.sdk.layout

typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues

object RowPolicies {
    @JvmStatic fun rowMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical, composer: androidx.compose.runtime.Composer, changed: Int) =
        com.syremex.keyboard.sdk.l0.j1.a(arrangement, alignment, composer, changed)
}
