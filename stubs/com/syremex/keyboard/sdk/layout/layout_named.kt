// Stand-in: Compose helpers under the names one lowered file gave them (see bridge/Ui.kt and the
// R8-named stand-ins); each member hands on to the real Compose API.
package com.syremex.keyboard.sdk.layout

import com.syremex.keyboard.sdk.a1.*

object Arrangements {
    @JvmField val center = androidx.compose.foundation.layout.Arrangement.Center
    @JvmField val spaceBetween = androidx.compose.foundation.layout.Arrangement.SpaceBetween
    @JvmField val top = androidx.compose.foundation.layout.Arrangement.Top
}

object ColumnPolicies {
    @JvmStatic fun columnMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal, composer: androidx.compose.runtime.Composer, changed: Int) = com.syremex.keyboard.sdk.l0.v.a(arrangement, alignment, composer, changed)
}

object ColumnLayout {
    @JvmStatic fun columnMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal, composer: androidx.compose.runtime.Composer, changed: Int) = com.syremex.keyboard.sdk.l0.v.a(arrangement, alignment, composer, changed)
}

object RowLayout {
    @JvmStatic fun rowMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical, composer: androidx.compose.runtime.Composer, changed: Int) = com.syremex.keyboard.sdk.l0.j1.a(arrangement, alignment, composer, changed)
}

object BoxMeasurePolicies {
    @JvmStatic fun rememberBoxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) = com.syremex.keyboard.sdk.l0.BoxPolicy.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed)
}

object BoxPolicies {
    @JvmStatic fun rememberBoxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) = com.syremex.keyboard.sdk.l0.BoxPolicy.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed)
}

object ColumnContentScopeImpl {
    @JvmField val instance: androidx.compose.foundation.layout.ColumnScope = com.syremex.keyboard.sdk.l0.x.a
}
