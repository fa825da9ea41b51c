/*
 * Continuation frame with no parent continuation that keeps source and scope between steps. Each
 * resume stores the result, sets the label's sign bit and calls j0.j0.a(null, 0L, this).
 */
package com.syremex.keyboard.sdk.layout2;

public final class MeasureContinuation extends com.syremex.keyboard.sdk.cp.c {
    public com.syremex.keyboard.sdk.d2.b source;
    public com.syremex.keyboard.sdk.kp.f0 scope;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return com.syremex.keyboard.sdk.j0.j0.a(null, 0L, this);
    }

    protected MeasureContinuation() {
        super(null);
    }
}
