package com.syremex.keyboard.sdk.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspension state for AiActionHandler.emit.
 */
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ AiActionHandler this$0;

    public EmitContinuation(AiActionHandler aiActionHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = aiActionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering emit with this same continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
