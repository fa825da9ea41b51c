/*
 * Continuation frame for owner.c that keeps a g2 state between steps. Each resume stores the
 * result, sets the label's sign bit and calls owner.c(0L, this), always with zero as the first
 * argument.
 */
package com.syremex.keyboard.sdk.layout2;

import com.syremex.keyboard.sdk.layout2.g2;

public final class ResetContinuation extends com.syremex.keyboard.sdk.cp.c {
    public final g2 owner;
    public Object result;
    public g2 state;
    public int label;

    public ResetContinuation(g2 owner, com.syremex.keyboard.sdk.ap.a continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(0L, this);
    }
}
