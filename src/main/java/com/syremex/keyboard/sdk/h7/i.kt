/*
 * Applies constraints for one reference inside a constrain scope. invoke casts its argument to
 * i3.e and hands it to applyConstraints, and both mode branches do the same. applyConstraints
 * links the scope's e, d, f and g to fields of the parent ref, with expandedState deciding whether
 * anchor replaces one of them, then passes r("spread") to both a and b.
 */
package com.syremex.keyboard.sdk.h7

import com.syremex.keyboard.sdk.a1.l3
import com.syremex.keyboard.sdk.i3.r
import kotlin.jvm.internal.Lambda as p

/**
 * Constrain block for a reference: [mode] 0 places it at the top, other modes below [anchor]
 * while expanded.
 */
class i(
    val expandedState: l3,
    val anchor: com.syremex.keyboard.sdk.i3.h,
    val mode: Int,
) : p<Any?>(1), Function1<Any?, Any?> {

    fun applyConstraints(scope: com.syremex.keyboard.sdk.i3.e) {
        when (mode) {
            0 -> {
                val constrainedRef = scope.e
                val ref = scope.c
                com.syremex.keyboard.sdk.i3.a.a(constrainedRef, ref.d, 0.0f, 6)
                com.syremex.keyboard.sdk.i3.b.a(scope.d, ref.c, 0.0f, 6)
                com.syremex.keyboard.sdk.i3.b.a(scope.f, ref.e, 0.0f, 6)
                // For mode 0, g goes to ref.f while collapsed and to anchor while expanded, so
                // only this side follows anchor.
                val target = if (!(expandedState.value as Boolean)) ref.f else anchor
                com.syremex.keyboard.sdk.i3.a.a(scope.g, target, 0.0f, 6)
                scope.b(r("spread"))
                scope.a(r("spread"))
            }

            else -> {
                // Other modes do the same on the e side instead, using anchor while expanded and
                // ref.d otherwise, while g always goes to ref.f.
                if (expandedState.value as Boolean) {
                    com.syremex.keyboard.sdk.i3.a.a(scope.e, anchor, 0.0f, 6)
                } else {
                    com.syremex.keyboard.sdk.i3.a.a(scope.e, scope.c.d, 0.0f, 6)
                }
                val start = scope.d
                val ref = scope.c
                com.syremex.keyboard.sdk.i3.b.a(start, ref.c, 0.0f, 6)
                com.syremex.keyboard.sdk.i3.b.a(scope.f, ref.e, 0.0f, 6)
                com.syremex.keyboard.sdk.i3.a.a(scope.g, ref.f, 0.0f, 6)
                scope.b(r("spread"))
                scope.a(r("spread"))
            }
        }
    }

    /**
     * Any argument that is not an i3.e fails the cast with a ClassCastException. Otherwise Unit is
     * returned after the constraints are applied.
     */
    override fun invoke(scope: Any?): Any {
        when (mode) {
            0 -> {
                applyConstraints(scope as com.syremex.keyboard.sdk.i3.e)
                return Unit
            }

            else -> {
                applyConstraints(scope as com.syremex.keyboard.sdk.i3.e)
                return Unit
            }
        }
    }
}
