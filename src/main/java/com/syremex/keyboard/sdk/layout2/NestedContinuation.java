/*
 * Continuation frame for the static j.L0 that keeps its owner, scope and remaining duration across
 * suspension. Each resume stores the result, sets the label's sign bit and calls j.L0(owner, null,
 * null, this).
 */
package com.syremex.keyboard.sdk.layout2;

import com.syremex.keyboard.sdk.layout2.j;

public final class NestedContinuation extends com.syremex.keyboard.sdk.cp.c {
    public final j owner;
    public Object result;
    public j scrollable;
    public com.syremex.keyboard.sdk.vp.c0 scope;
    public RemainingDuration remaining;
    public int label;

    public NestedContinuation(j owner, com.syremex.keyboard.sdk.ap.a continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return j.L0(this.owner, null, null, this);
    }
}
