/*
 * Resume state for AnyWritePreferences.saveIdentifierPreference; after storing the delivered value
 * and marking label, invokeSuspend calls saveIdentifierPreference(null, this).
 */
package com.syremex.keyboard.sdk.datastore2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoLContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AnyWritePreferences repository;

    public RepoLContinuation(AnyWritePreferences anyWritePreferences, Continuation continuation) {
        super(continuation);
        this.repository = anyWritePreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit only: label 2 becomes -2147483646, and masking with Integer.MAX_VALUE gives
        // back 2.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveIdentifierPreference(null, this);
    }
}
