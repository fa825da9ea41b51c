/*
 * Resumption frame for ScrollAnimator.fling. Besides the label and the resumed result, it keeps an
 * int, a float, an animator and an n1 state, so fling can restore its locals after it suspends.
 */
package com.syremex.keyboard.sdk.scroll;

import com.syremex.keyboard.sdk.ap.a;
import com.syremex.keyboard.sdk.coroutines.c;
import com.syremex.keyboard.sdk.layout2.n1;

public final class ScrollFlingContinuation extends c {
    public int savedInt;
    public float savedFloat;
    public ScrollAnimator savedAnimator;
    public n1 savedState;
    public int label;
    public Object result;
    public final ScrollAnimator animator;

    public ScrollFlingContinuation(ScrollAnimator scrollAnimator, a continuation) {
        super(continuation);
        this.animator = scrollAnimator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the sign bit of the label lets fling recognise this frame as a resume and reuse
        // it.
        this.label |= Integer.MIN_VALUE;
        return this.animator.fling(null, 0, 0.0f, this);
    }
}
