// Stand-ins for Compose UI's layout-node placement internals that actions.SwitchLambda (kind 3)
// uses (internal to the served library): plain types with the members called.
package com.syremex.keyboard.sdk.node

import com.syremex.keyboard.sdk.callbacks.PlacementCallbacks

enum class UsageKind { InMeasureBlock, InLayoutBlock, NotUsed }

interface NodeChildren {
    val size: Int
    val content: Array<Any?>
}

interface LayoutNodeRef {
    fun u(): NodeChildren
    fun m(): List<*>
}

interface NodeLayoutDelegate {
    var nextPlaceOrder: Int
    val node: LayoutNodeRef
}

interface LookaheadLayer {
    var placingForAlignment: Boolean
}

interface LayerCoordinator {
    val lookahead: LookaheadLayer?
}

interface PlacementPass {
    val layoutDelegate: NodeLayoutDelegate
    var previousPlaceOrder: Int
    var placeOrder: Int
    var usage: UsageKind

    fun markNotPlaced()
    fun coordinator(): LayerCoordinator
    fun forEachChildDelegate(callback: PlacementCallbacks)
}

interface MeasuredLayer {
    fun measureResult(): androidx.compose.ui.layout.MeasureResult
}

interface LayoutDelegates {
    val placementPass: PlacementPass?
}

interface InnerCoordinator {
    fun lookaheadLayer(): LookaheadLayer?
}

interface NodeCoordinators {
    val inner: InnerCoordinator
}
