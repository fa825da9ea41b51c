/*
 * Wraps the receiver's scrollBy as a Kotlin one-argument function from float to Float.
 */
package com.syremex.keyboard.sdk.scroll;

import com.syremex.keyboard.sdk.layout2.n1;
import com.syremex.keyboard.sdk.kp.m;

import kotlin.jvm.functions.Function1;

public final class ScrollByFunction extends m implements Function1 {
    // Selects the variant; every variant calls scrollBy on the receiver.
    public final int variant;

    public ScrollByFunction(n1 state, int variant) {
        // Records arity 1, the n1 receiver and the scrollBy(F)F signature for reflection.
        super(1, state, n1.class, "scrollBy", "scrollBy(F)F", 0);
        this.variant = variant;
    }

    public final Float invoke(float f) {
        // Calls the receiver's a and boxes the float it returns.
        return Float.valueOf(((n1) this.receiver).a(f));
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted, so an Integer 2 is passed on as 2.0f.
        return invoke(((Number) obj).floatValue());
    }
}
