/*
 * Anchors a ConstraintLayout child against its parent and one sibling reference, picking the
 * layout from a variant code; it runs in the child's constraint scope.
 */
package com.syremex.keyboard.sdk.askai

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Constraints placed relative to the parent and to another reference, chosen by variant.
fun ConstrainScope.applyConstraints(
    ref: ConstrainedLayoutReference,
    variant: Int
) {
    when (variant) {

        // Under ref and end-aligned to it; preferredWrapContent lets the width wrap yet stay
        // within the links.
        0 -> {
            top.linkTo(ref.bottom)
            end.linkTo(ref.end)
            start.linkTo(parent.start)
            width = Dimension.preferredWrapContent
        }

        1 -> {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(ref.top, 24.dp)
        }

        // Opposing top and bottom links centre it between ref's bottom and the parent's bottom.
        2 -> {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(ref.bottom)
            bottom.linkTo(parent.bottom)
        }

        // Fills all the space above ref, stretching both dimensions to the links.
        3, 4 -> {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(ref.top)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }

        else -> {
            // Any other value, negatives included, spans the parent's width 16 dp above ref.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(ref.top, 16.dp)
            width = Dimension.fillToConstraints
        }

    }
}
