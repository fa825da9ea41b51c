/*
 * Continuation frame for owner.a that keeps a g1 state between steps. Each resume stores the
 * result, sets the label's sign bit and calls owner.a(this) again.
 */
package com.syremex.keyboard.sdk.layout2;

import com.syremex.keyboard.sdk.layout2.g1;

public final class UpdateContinuation extends com.syremex.keyboard.sdk.cp.c {
    public final g1 owner;
    public Object result;
    public g1 state;
    public int label;

    public UpdateContinuation(g1 owner, com.syremex.keyboard.sdk.ap.a continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(this);
    }
}
