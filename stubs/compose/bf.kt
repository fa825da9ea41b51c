// Stand-in: Compose tracing (ComposerKt) and Modifier.composed under the R8 name bf.g.
package com.syremex.keyboard.sdk.bf

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo

object g {
    @JvmStatic fun M(): Boolean = isTraceInProgress()
    @JvmStatic fun Z(info: String) = traceEventStart(info.hashCode(), -1, -1, info)
    @JvmStatic fun Y() = traceEventEnd()

    /** Modifier.composed with an inspector and a (Modifier, Composer, Int) -> Modifier factory */
    @JvmStatic
    fun C(modifier: Modifier, inspector: Function1<*, *>, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
        @Suppress("UNCHECKED_CAST")
        modifier.composed(inspector as (InspectorInfo) -> Unit, factory as @Composable Modifier.() -> Modifier)
}
