// Stand-ins for foundation's lazy-list internals that actions.SwitchLambda (kind 1) uses: the item
// provider of a lazy list is internal to the served foundation library, so these are plain types
// with the members called. LazyValue is Kotlin's Lazy.
package com.syremex.keyboard.sdk.lazylist

import androidx.compose.runtime.State
import com.syremex.keyboard.sdk.lazylayout.ViewportRequest
import com.syremex.keyboard.sdk.m0.MeasureResult
import com.syremex.keyboard.sdk.m0.ScopeHolder

interface ListContent

class ListItemProvider(val holder: ScopeHolder, val content: ListContent, val measureResult: MeasureResult, val viewport: ViewportRequest)

interface ScrollPosition {
    val nearestRange: State<*>
}
