/*
 * Continuation frame for the static j.J0, created with a fixed scrollable. Each resume stores the
 * result, sets the label's sign bit and calls j.J0(scrollable, this, null), which passes the frame
 * second rather than last.
 */
package com.syremex.keyboard.sdk.layout2;

import com.syremex.keyboard.sdk.layout2.j;

public final class LayoutContinuation extends com.syremex.keyboard.sdk.cp.c {
    public final j scrollable;
    public Object result;
    public com.syremex.keyboard.sdk.vp.c0 scope;
    public int label;
    public j owner;

    public LayoutContinuation(j scrollable, com.syremex.keyboard.sdk.ap.a continuation) {
        super(continuation);
        this.scrollable = scrollable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return j.J0(this.scrollable, this, null);
    }
}
