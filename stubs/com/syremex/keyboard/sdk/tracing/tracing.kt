// Stand-in: Compose's composition tracing (ComposerKt) under the names the hand-named lowered
// code uses: tracing.ComposerTracing, tracing.ComposeTracing, trace.ComposeTrace,
// screens.ComposerTracing and compose.ComposerTracing share this shape.
package com.syremex.keyboard.sdk.tracing

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.syremex.keyboard.sdk.compose.bridge.compose

object ComposerTracing {
    @JvmStatic fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()
    @JvmStatic fun isTracing(): Boolean = androidx.compose.runtime.isTraceInProgress()
    /**
     * Compose's traceEventStart takes the key and both dirty masks from its caller; here the key
     * is info's hash code and both masks are -1.
     */
    @JvmStatic fun traceEventStart(info: String) = traceEventStart(info.hashCode(), -1, -1, info)
    @JvmStatic fun traceStart(info: String) = traceEventStart(info.hashCode(), -1, -1, info)
    @JvmStatic fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()
    @JvmStatic fun traceEnd() = androidx.compose.runtime.traceEventEnd()
    @JvmStatic fun beginTrace(info: String) = traceEventStart(info.hashCode(), -1, -1, info)
    @JvmStatic fun endTrace() = androidx.compose.runtime.traceEventEnd()

    /** material3 CircularProgressIndicator(modifier), as the lowered button contents call it */
    @JvmStatic
    fun loadingIndicator(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = composer.compose {
        CircularProgressIndicator(if (defaults and 1 != 0 || modifier == null) Modifier else modifier)
    }
}

typealias ComposeTracing = ComposerTracing
