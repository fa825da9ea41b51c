/*
 * Animates one dot of a staggered row as a suspending lambda: it takes the animatable at index in
 * dots and drives it to 0f with a t1 spec built from 100, index × 40 and easing b0.a. For example,
 * index 0 gives 0 and index 3 gives 120 as the second argument.
 */
package com.syremex.keyboard.sdk.anywrite

import com.syremex.keyboard.sdk.h0.b0
import com.syremex.keyboard.sdk.h0.t1
import com.syremex.keyboard.sdk.h0.v
import com.syremex.keyboard.sdk.vp.c0

/** Animates the dot at [index] to 0f with a spec staggered by that index. */
class DotPulseAnimation(
    @JvmField val dots: List<*>,
    @JvmField val index: Int,
    continuation: com.syremex.keyboard.sdk.ap.a?
) : com.syremex.keyboard.sdk.cp.j(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * Returns a fresh instance with the same dots and index, so each run starts at label 0.
     */
    public override fun create(obj: Any?, completion: com.syremex.keyboard.sdk.ap.a?): com.syremex.keyboard.sdk.ap.a {
        return DotPulseAnimation(dots, index, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as c0?, completion as com.syremex.keyboard.sdk.ap.a?) as DotPulseAnimation)
            .invokeSuspend(Unit)
    }

    /**
     * Label 0 sets label to 1 before the suspending call, so a resume enters the state 1 branch,
     * which passes result to r.b and returns Unit; any other label throws.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = com.syremex.keyboard.sdk.bp.a.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            com.syremex.keyboard.sdk.wo.r.b(result)
        } else {
            com.syremex.keyboard.sdk.wo.r.b(result)
            val dots = this.dots
            val index = this.index
            // index must lie within dots and the element must be a h0.d, or get or the cast
            // throws.
            val dot = dots.get(index) as com.syremex.keyboard.sdk.h0.d
            val target: Float = 0.0f
            val easing: v = b0.a
            val spec = t1(100, index * 40, easing)
            label = 1
            if (com.syremex.keyboard.sdk.h0.d.b(dot, target, spec, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
