// Stand-ins for foundation's bring-into-view internals that actions.SwitchLambda (kind 2) uses
// (internal to the served library): plain types with the members called; the geometry helpers
// hand on to Compose's Offset and Rect.
package com.syremex.keyboard.sdk.relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

abstract class RelocationNode {
    abstract val parentNode: Any?

    abstract fun localRect(coordinates: LayoutCoordinates, rect: Function0<*>): Rect?

    companion object {
        fun localRect(node: RelocationNode, coordinates: LayoutCoordinates, rect: Function0<*>): Rect? = node.localRect(coordinates, rect)
    }
}
