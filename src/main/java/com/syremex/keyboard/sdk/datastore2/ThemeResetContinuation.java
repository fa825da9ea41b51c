/*
 * Resumption frame for the suspending saveNamedOptionPreference call on AnyWritePreferences,
 * holding the state-machine label and the last resumed result.
 */
package com.syremex.keyboard.sdk.datastore2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThemeResetContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AnyWritePreferences preferences;

    public ThemeResetContinuation(AnyWritePreferences anyWritePreferences, Continuation continuation) {
        super(continuation);
        this.preferences = anyWritePreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, which the Kotlin state machine checks so it reuses
        // this frame instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.preferences.saveNamedOptionPreference(null, false, this);
    }
}
