// Stand-in: foundation's pager snapping internals under their R8 names, for the one-page snap
// limit merged into ui.ComposableLambdaSingleton (kind 25) and the snap positions merged into
// composables.ComposableLambdas (kinds 16-18): vm.l the snap layout info (e: its main-axis
// viewport size), vm.b the pager's provider over its state (a_3), whose j() is the measured
// layout (m0.s) and whose a is the page's size (m0.t).
package com.syremex.keyboard.sdk.vm

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState

interface l {
    fun e(): Int
}

@OptIn(ExperimentalFoundationApi::class)
class b(@JvmField val a_3: c) : l {
    override fun e(): Int = a_3.state.layoutInfo.let {
        if (it.orientation == Orientation.Vertical) it.viewportSize.height else it.viewportSize.width
    }
}

@OptIn(ExperimentalFoundationApi::class)
class c(@JvmField val state: PagerState) {
    /** the pager's measured layout: its page count */
    fun j(): Any = com.syremex.keyboard.sdk.m0.s(state.pageCount)

    /** the page's measured size */
    val a: Any get() = com.syremex.keyboard.sdk.m0.t(state.layoutInfo.pageSize)
}
