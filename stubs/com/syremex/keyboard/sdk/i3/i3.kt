// Stand-in: constraintlayout-compose (not served) under the R8 names of its inlined
// ConstraintLayout: i3.w the measurer, i3.j/i3.m the layout scope, i3.o the constraint set the
// scope's content fills. Children are laid out by u6.b (see there), not by constraints.
package com.syremex.keyboard.sdk.i3

import androidx.compose.ui.unit.Density

/** The measurer of one ConstraintLayout, bound to the density it measures in. */
class w(@JvmField val density: Density)

/** The layout's base scope: a hash of the helpers its content created, to tell a change. */
open class j {
    var helpersHashCode: Int = 0
        protected set

    open fun reset() {
        helpersHashCode = 0
    }
}

/** The scope a ConstraintLayout's content runs in. */
class m : j()

/** The constraint set filled by the scope's content; dirty until the next measure reads it. */
class o(@JvmField val scope: m) {
    @JvmField var knownDirty: Boolean = true
}
