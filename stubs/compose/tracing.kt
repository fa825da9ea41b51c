// Stand-in: Compose's composition tracing (ComposerKt) under the names the hand-named lowered
// code uses: tracing.ComposerTracing, tracing.ComposeTracing, trace.ComposeTrace,
// screens.ComposerTracing and compose.ComposerTracing share this shape.
package com.syremex.keyboard.sdk.tracing

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object ComposerTracing {
    @JvmStatic fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()
    @JvmStatic fun isTracing(): Boolean = androidx.compose.runtime.isTraceInProgress()
    @JvmStatic fun traceEventStart(info: String) = traceEventStart(info.hashCode(), -1, -1, info)
    @JvmStatic fun traceStart(info: String) = traceEventStart(info.hashCode(), -1, -1, info)
    @JvmStatic fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()
    @JvmStatic fun traceEnd() = androidx.compose.runtime.traceEventEnd()
}

typealias ComposeTracing = ComposerTracing
