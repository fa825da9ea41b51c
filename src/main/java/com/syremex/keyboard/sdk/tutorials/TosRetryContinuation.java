/*
 * Continuation state for a suspending emit on TutorialsFlowCollector, built the same way as the
 * accept-terms one. On resumption it keeps the resume value and sets label's sign bit. It then
 * re-enters emit with null and itself.
 */
package com.syremex.keyboard.sdk.tutorials;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TosRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TutorialsFlowCollector collector;

    public TosRetryContinuation(TutorialsFlowCollector tutorialsFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = tutorialsFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
