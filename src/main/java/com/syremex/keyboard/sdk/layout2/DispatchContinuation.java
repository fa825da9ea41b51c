/*
 * Continuation frame with no parent continuation that keeps source and target between steps. Each
 * resume stores the result, sets the label's sign bit and calls j0.f3.e(null, null, this).
 */
package com.syremex.keyboard.sdk.layout2;

public final class DispatchContinuation extends com.syremex.keyboard.sdk.cp.c {
    public Object result;
    public com.syremex.keyboard.sdk.d2.b source;
    public com.syremex.keyboard.sdk.d2.m target;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return com.syremex.keyboard.sdk.j0.f3.e(null, null, this);
    }

    protected DispatchContinuation() {
        super(null);
    }
}
