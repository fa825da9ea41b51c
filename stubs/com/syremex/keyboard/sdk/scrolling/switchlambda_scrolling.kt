// Stand-in for foundation's content-in-view node (internal), as actions.SwitchLambda (kind 2) calls it.
package com.syremex.keyboard.sdk.scrolling

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

interface ContentNode {
    /** The viewport's IntSize, packed. */
    val viewportSize: Long

    fun computeDestination(containerSize: Long, source: Rect): Offset
}
