/*
 * Continuation frame for a suspending call. On resume, invokeSuspend stores the value, sets the
 * label's sign bit and re-enters j0.j0.b(null, 0L, this), with event and scope kept between steps.
 */
package com.syremex.keyboard.sdk.layout2;

public final class AwaitContinuation extends com.syremex.keyboard.sdk.cp.c {
    public com.syremex.keyboard.sdk.d2.t event;
    public com.syremex.keyboard.sdk.kp.g0 scope;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return com.syremex.keyboard.sdk.j0.j0.b(null, 0L, this);
    }

    protected AwaitContinuation() {
        super(null);
    }
}
