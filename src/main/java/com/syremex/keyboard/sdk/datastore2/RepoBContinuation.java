/*
 * Resume state for AnyWritePreferences.fetchRemoteConfig; besides result and label it carries a
 * writable repository slot, while outer is the instance re-entered on resumption.
 */
package com.syremex.keyboard.sdk.datastore2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoBContinuation extends ContinuationImpl {
    public AnyWritePreferences repository;
    public Object result;
    public int label;
    public final AnyWritePreferences outer;

    public RepoBContinuation(AnyWritePreferences anyWritePreferences, Continuation continuation) {
        super(continuation);
        this.outer = anyWritePreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchRemoteConfig(this);
    }
}
