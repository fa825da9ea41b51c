// Stand-in: foundation's pager snapping internals under their R8 names, for the one-page snap
// limit merged into ui.ComposableLambdaSingleton (kind 25): vm.l the snap layout info, vm.b the
// pager's provider over its state (a_3), whose j() is the measured layout (m0.s).
package com.syremex.keyboard.sdk.vm

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

interface l

class b(@JvmField val a_3: c) : l

@OptIn(ExperimentalFoundationApi::class)
class c(@JvmField val state: PagerState) {
    /** the pager's measured layout: its page count */
    fun j(): Any = com.syremex.keyboard.sdk.m0.s(state.pageCount)
}
