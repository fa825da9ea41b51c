/*
 * Resumption frame for ScrollAnimator.settle. It keeps the label, the resumed result and two saved
 * locals, an animator and a d0 reference, across suspensions.
 */
package com.syremex.keyboard.sdk.scroll;

import com.syremex.keyboard.sdk.ap.a;
import com.syremex.keyboard.sdk.coroutines.c;
import com.syremex.keyboard.sdk.kp.d0;

public final class ScrollSettleContinuation extends c {
    public ScrollAnimator savedAnimator;
    public d0 savedRef;
    public int label;
    public Object result;
    public final ScrollAnimator animator;

    public ScrollSettleContinuation(ScrollAnimator scrollAnimator, a continuation) {
        super(continuation);
        this.animator = scrollAnimator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the sign bit of the label lets settle recognise this frame as a resume and
        // reuse it.
        this.label |= Integer.MIN_VALUE;
        return this.animator.settle(null, null, 0, 0.0f, false, this);
    }
}
