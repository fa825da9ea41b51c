// Stand-ins for foundation's lazy-list internals that actions.SwitchLambda (kind 1) uses: the
// list state's scroll position and the item scope (internal to the served library).
package com.syremex.keyboard.sdk.m0

import com.syremex.keyboard.sdk.lazylist.ScrollPosition

interface ScopeHolder {
    val position: ScrollPosition
}

interface MeasureResult
