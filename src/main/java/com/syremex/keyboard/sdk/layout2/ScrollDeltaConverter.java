/*
 * Turns a float through g2 and a caller-supplied function. a passes f to the owner's d, wraps the
 * returned long in an s1.c, runs the converter on it and reads a_3 from the result.
 */
package com.syremex.keyboard.sdk.layout2;

import com.syremex.keyboard.sdk.layout2.g2;
import com.syremex.keyboard.sdk.layout2.n1;

import kotlin.jvm.functions.Function1;

public final class ScrollDeltaConverter implements n1 {
    public final Function1 converter;
    public final g2 owner;

    public ScrollDeltaConverter(g2 owner, com.syremex.keyboard.sdk.e.z0 converter) {
        this.owner = owner;
        this.converter = converter;
    }

    @Override
    public final float a(float f) {
        g2 state = this.owner;
        long delta = state.d(f);
        com.syremex.keyboard.sdk.s1.c offset = new com.syremex.keyboard.sdk.s1.c(delta);
        // The converter must return an s1.c, or this cast throws ClassCastException.
        long packed = ((com.syremex.keyboard.sdk.s1.c) this.converter.invoke(offset)).a_3;
        // Only one component is returned: c.c when the owner's b is Horizontal, and otherwise c.d,
        // so a Vertical or null b reads c.d.
        return state.b == Orientation.Horizontal ? com.syremex.keyboard.sdk.s1.c.c(packed) : com.syremex.keyboard.sdk.s1.c.d(packed);
    }
}
