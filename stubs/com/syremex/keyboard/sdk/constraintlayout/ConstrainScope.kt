// Stand-in for constraintlayout-compose's ConstrainScope and Dimension (the artifact isn't served):
// a scope records the links and the width that the app's constraint blocks set on it.
package com.syremex.keyboard.sdk.constraintlayout

import androidx.compose.ui.unit.Dp

/** A width given by name ("spread", "wrapContent", ...). */
class DimensionDescription(val value: String)

/** One side of a layout reference; a link points it at a side of another reference. */
class Anchor(val owner: String, val side: String) {
    var target: Anchor? = null
        private set
    var margin: Dp = Dp(0f)
        private set

    fun linkTo(anchor: Anchor, margin: Dp = Dp(0f)) {
        target = anchor
        this.margin = margin
    }
}

/** The four sides of a reference named [id]. */
open class LayoutReference(val id: String) {
    val top = Anchor(id, "top")
    val bottom = Anchor(id, "bottom")
    val start = Anchor(id, "start")
    val end = Anchor(id, "end")
}

/** The constraints of one child, linked against the [parent] layout. */
class ConstrainScope(id: String) : LayoutReference(id) {
    val parent = LayoutReference("parent")
    var width: DimensionDescription = DimensionDescription("wrapContent")
}
