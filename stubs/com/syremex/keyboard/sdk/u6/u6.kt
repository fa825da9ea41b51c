// Stand-in: the ConstraintLayout lambdas under their R8 names (u6.b measure policy, u6.c
// helpers-changed callback, u6.d semantics). constraintlayout-compose is not served, so u6.b lays
// the children out plainly: top to bottom, each centred horizontally.
package com.syremex.keyboard.sdk.u6

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Constraints
import com.syremex.keyboard.sdk.i3.o
import com.syremex.keyboard.sdk.i3.w

class b(
    @JvmField val remeasure: State<*>,
    @JvmField val measurer: w,
    @JvmField val constraintSet: o,
    @JvmField val needsUpdate: State<*>,
    @JvmField val kind: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Read so that a new content pass or changed helpers measure again.
        remeasure.value
        needsUpdate.value
        constraintSet.knownDirty = false
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(loose) }
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = placeables.sumOf { it.height }.coerceIn(constraints.minHeight, constraints.maxHeight)
        return layout(width, height) {
            var y = 0
            placeables.forEach {
                it.placeRelative((width - it.width) / 2, y)
                y += it.height
            }
        }
    }
}

/** The content created other helpers than last time: flag the set dirty and measure again. */
class c(@JvmField val needsUpdate: State<*>, @JvmField val constraintSet: o, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        constraintSet.knownDirty = true
        @Suppress("UNCHECKED_CAST")
        (needsUpdate as MutableState<Any?>).value = !(needsUpdate.value as Boolean)
    }
}

/** The layout's semantics block; the real library adds a design-info provider for layout tools. */
class d(@JvmField val measurer: w, @JvmField val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The design-info provider the real library sets is read only by layout-inspection tools.
    }
}
