/*
 * Continuation frame for the static j.K0 that keeps its owner and working values, including scope,
 * tracker and elapsed time, across suspension. Each resume stores the result, sets the label's
 * sign bit and calls j.K0(owner, null, null, this).
 */
package com.syremex.keyboard.sdk.layout2;

import com.syremex.keyboard.sdk.layout2.j;

public final class DragContinuation extends com.syremex.keyboard.sdk.cp.c {
    public final j owner;
    public Object result;
    public j scrollable;
    public com.syremex.keyboard.sdk.vp.c0 scope;
    public com.syremex.keyboard.sdk.k0.b tracker;
    public int label;
    public ElapsedDuration elapsed;

    public DragContinuation(j owner, com.syremex.keyboard.sdk.ap.a continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return j.K0(this.owner, null, null, this);
    }
}
