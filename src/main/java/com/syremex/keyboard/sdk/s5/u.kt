package com.syremex.keyboard.sdk.s5

import com.syremex.keyboard.sdk.compose2.a1
import com.syremex.keyboard.sdk.compose2.b1
import com.syremex.keyboard.sdk.functions2.t

/**
 * Resolves the transition of a destination. Mode 0 yields an [a1] for the entry given by `c()`,
 * any other mode a [b1] for the entry given by `a()`. The first transition set along the
 * destination's hierarchy wins; otherwise [k] is used while `j.c` is set and [l] when it is not.
 */
class u(
    val j: h,
    val k: (com.syremex.keyboard.sdk.g0.u<com.syremex.keyboard.sdk.r5.h>) -> Any?,
    val l: (com.syremex.keyboard.sdk.g0.u<com.syremex.keyboard.sdk.r5.h>) -> Any?,
    val i: Int
) : (com.syremex.keyboard.sdk.g0.u<com.syremex.keyboard.sdk.r5.h>) -> Any? {
    override fun invoke(scope: com.syremex.keyboard.sdk.g0.u<com.syremex.keyboard.sdk.r5.h>): Any? {
        when (i) {
            0 -> {
                // Throws ClassCastException unless this entry's destination is a g; nodes in the
                // walk that are not g are skipped instead.
                val destination = scope.c().e as g
                // Also throws unless j.c holds a Boolean. When set, p is used here and q in the
                // other mode; when unset, n and o.
                if (j.c.value as Boolean) {
                    for (node in t.z(destination)) {
                        // A missing lambda and one returning null both move on to the next node.
                        val transition = if (node is g) node.p?.invoke(scope) as a1? else null
                        if (transition != null) {
                            return transition
                        }
                    }
                    // Throws unless k returns an a1 or null; null is returned as is.
                    return k(scope) as a1?
                } else {
                    for (node in t.z(destination)) {
                        val transition = if (node is g) node.n?.invoke(scope) as a1? else null
                        if (transition != null) {
                            return transition
                        }
                    }
                    return l(scope) as a1?
                }
            }
            else -> {
                // Same rules as mode 0, but with a() and b1.
                val destination = scope.a().e as g
                if (j.c.value as Boolean) {
                    for (node in t.z(destination)) {
                        val transition = if (node is g) node.q?.invoke(scope) as b1? else null
                        if (transition != null) {
                            return transition
                        }
                    }
                    return k(scope) as b1?
                } else {
                    for (node in t.z(destination)) {
                        val transition = if (node is g) node.o?.invoke(scope) as b1? else null
                        if (transition != null) {
                            return transition
                        }
                    }
                    return l(scope) as b1?
                }
            }
        }
    }
}
