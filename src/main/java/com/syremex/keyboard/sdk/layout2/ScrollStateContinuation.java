/*
 * Continuation frame for owner.b that keeps scope, the resumed result and the label between steps.
 * Each resume stores the result and calls owner.b(0L, this), always with zero as the first
 * argument.
 */
package com.syremex.keyboard.sdk.layout2;

import com.syremex.keyboard.sdk.layout2.g2;

public final class ScrollStateContinuation extends com.syremex.keyboard.sdk.cp.c {
    public final g2 owner;
    public Object result;
    public com.syremex.keyboard.sdk.kp.f0 scope;
    public int label;

    public ScrollStateContinuation(g2 owner, com.syremex.keyboard.sdk.ap.a continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(0L, this);
    }
}
