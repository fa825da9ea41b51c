/*
 * Returns at once when d3.e.a finds the current value equal to the target; otherwise it either
 * sets the value directly through f or passes it to z0.a with an interaction inferred from the
 * start value.
 */
package com.syremex.keyboard.sdk.ui

// Moves the animatable to the target; animates from the interaction matching the current value, or snaps when animation is off.
suspend fun animateValue(
    animatable: com.syremex.keyboard.sdk.h0.d,
    target: Float,
    animate: Boolean,
    elevation: com.syremex.keyboard.sdk.x0.f0,
    interaction: com.syremex.keyboard.sdk.k0.k,
) {
    val current = (animatable.d() as com.syremex.keyboard.sdk.d3.e).d
    if (com.syremex.keyboard.sdk.d3.e.a(current, target)) {
        return
    }
    if (!animate) {
        animatable.f(com.syremex.keyboard.sdk.d3.e(target))
        return
    }
    val from = (animatable.d() as com.syremex.keyboard.sdk.d3.e).d
    // Fields b, d and c are tried in that order, and the first match wins, so equal fields resolve
    // to the earlier one; a start value matching none gives null.
    val lastInteraction: com.syremex.keyboard.sdk.k0.k? = if (com.syremex.keyboard.sdk.d3.e.a(from, elevation.b))
        com.syremex.keyboard.sdk.k0.o(com.syremex.keyboard.sdk.s1.c.b)
    else if (com.syremex.keyboard.sdk.d3.e.a(from, elevation.d)) com.syremex.keyboard.sdk.k0.h()
    else if (com.syremex.keyboard.sdk.d3.e.a(from, elevation.c)) com.syremex.keyboard.sdk.k0.d()
    else null
    com.syremex.keyboard.sdk.x0.z0.a(animatable, target, lastInteraction, interaction)
}
