/*
 * Continuation frame for owner.b, keeping a g1 state, the resumed result and the label between
 * steps. Each resume stores the result, sets the label's sign bit and calls owner.b(this) again.
 */
package com.syremex.keyboard.sdk.layout2;

import com.syremex.keyboard.sdk.layout2.g1;

public final class BeginContinuation extends com.syremex.keyboard.sdk.cp.c {
    public final g1 owner;
    public Object result;
    public g1 state;
    public int label;

    public BeginContinuation(g1 owner, com.syremex.keyboard.sdk.ap.a continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(this);
    }
}
