/*
 * Holds the suspended state of an AskAiStateCollector emit call: a saved collector, the value it
 * is resumed with, and an int label.
 */
package com.syremex.keyboard.sdk.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProducerContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public Object result;
    public int label;
    public final /* synthetic */ AskAiStateCollector this$0;

    public ProducerContinuation(AskAiStateCollector askAiStateCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = askAiStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the rest, so label 0 becomes
        // -2147483648; emit is then called with null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
