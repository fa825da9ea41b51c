package com.syremex.keyboard.sdk.callbacks;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity;

import com.syremex.keyboard.sdk.runtime.ComposeState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument suspend lambda that copies each ScreenState it receives into state.
 */
public final class FlowValueUpdater extends com.syremex.keyboard.sdk.coroutines.ContinuationLambda implements Function2 {
    public Object L$0;
    public final ComposeState2 state;

    public FlowValueUpdater(ComposeState2 state, com.syremex.keyboard.sdk.continuations.SuspendContinuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final com.syremex.keyboard.sdk.continuations.SuspendContinuation create(Object value, com.syremex.keyboard.sdk.continuations.SuspendContinuation continuation) {
        FlowValueUpdater flowValueUpdater = new FlowValueUpdater(this.state, continuation);
        flowValueUpdater.L$0 = value;
        return flowValueUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a ScreenState. Any other type throws ClassCastException before the
        // state is touched.
        return ((FlowValueUpdater) create((ScreenState) value, (com.syremex.keyboard.sdk.continuations.SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.syremex.keyboard.sdk.intrinsics.SuspendMarker marker = com.syremex.keyboard.sdk.intrinsics.SuspendMarker.COROUTINE_SUSPENDED;
        // Completes without suspending. A failed result is rethrown here, before the state is
        // written.
        com.syremex.keyboard.sdk.result.ResultUtils.throwOnFailure(result);
        ScreenState screenState = (ScreenState) this.L$0;
        int requestCode = MainActivity.requestCode;
        this.state.setValue(screenState);
        return Unit.INSTANCE;
    }
}
