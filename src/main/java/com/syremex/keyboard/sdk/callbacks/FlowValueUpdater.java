/*
 * Pushes values from a flow into a Compose MutableState. invoke casts the value, create builds a
 * new instance that shares the same state and holds the value in L$0, and invokeSuspend writes
 * that value with setValue.
 */
package com.syremex.keyboard.sdk.callbacks;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument suspend lambda that copies each ModuleMarker (the launcher's UI state) it receives into state.
 */
public final class FlowValueUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value for a single run. Only create sets it.
     */
    public Object L$0;
    public final MutableState state;

    public FlowValueUpdater(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FlowValueUpdater flowValueUpdater = new FlowValueUpdater(this.state, continuation);
        flowValueUpdater.L$0 = value;
        return flowValueUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a ModuleMarker. Any other type throws ClassCastException before the
        // state is touched.
        return ((FlowValueUpdater) create((ModuleMarker) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result throws here, before the state is written.
        ResultKt.throwOnFailure(result);
        ModuleMarker screenState = (ModuleMarker) this.L$0;
        MainActivity.Companion companion = MainActivity.Companion;
        // The state is replaced with the newest value and nothing is merged, so a later emission
        // always wins.
        this.state.setValue(screenState);
        return Unit.INSTANCE;
    }
}
