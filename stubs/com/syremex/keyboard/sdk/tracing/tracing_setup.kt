// Stand-in: composition tracing (ComposerKt) and the app's loading view under the name tracing.Tracing
// of the lowered keyboard-setup and keyboard-language content.
package com.syremex.keyboard.sdk.tracing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.widgets.LoadingView

object Tracing {
    @JvmStatic fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()
    @JvmStatic fun traceEventStart(info: String) = androidx.compose.runtime.traceEventStart(info.hashCode(), -1, -1, info)
    @JvmStatic fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()

    /** The app's LoadingView: a spinner over [text]; bit 1 of [defaults] means the default modifier. */
    @JvmStatic
    fun LoadingIndicator(text: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = composer.compose {
        LoadingView(text, if (defaults and 2 != 0 || modifier == null) Modifier else modifier)
    }
}
