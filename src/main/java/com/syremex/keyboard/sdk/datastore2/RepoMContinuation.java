package com.syremex.keyboard.sdk.datastore2;

import com.syremex.keyboard.sdk.continuation.Continuation;
import com.syremex.keyboard.sdk.coroutines.ContinuationImpl;
import kotlin.Pair;

public final class RepoMContinuation extends ContinuationImpl {
    public AnyWritePreferences repository;
    public Pair pair;
    public Object result;
    public int label;
    public final AnyWritePreferences outer;

    public RepoMContinuation(AnyWritePreferences anyWritePreferences, Continuation continuation) {
        super(continuation);
        this.outer = anyWritePreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.reorderCategoryOrder(null, this);
    }
}
