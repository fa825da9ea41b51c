/*
 * Resume state for AnyWritePreferences.reorderCategoryOrder, with writable repository and Pair
 * slots next to result and label; outer is the instance invoked again on resumption.
 */
package com.syremex.keyboard.sdk.datastore2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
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
        // ORs in the sign bit, so label 1 reads -2147483647 afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.outer.reorderCategoryOrder(null, this);
    }
}
