/*
 * Holds the suspended state of a ForwardingCollector emit call on the collect path: a saved
 * collector, the resumed value and an int label.
 */
package com.syremex.keyboard.sdk.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public Object result;
    public int label;
    public final /* synthetic */ ForwardingCollector this$0;

    public CollectContinuation(ForwardingCollector forwardingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = forwardingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is OR-ed in without touching the low bits, so label 2 becomes -2147483646
        // before emit is re-entered with null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
