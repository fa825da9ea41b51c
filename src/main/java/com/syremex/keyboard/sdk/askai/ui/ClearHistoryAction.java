package com.syremex.keyboard.sdk.askai.ui;

import co.tordara.android.feature.askAi.AskAiViewModel;

import com.syremex.keyboard.sdk.collections.ListUtils;
import com.syremex.keyboard.sdk.continuation.Continuation;
import com.syremex.keyboard.sdk.intrinsics.CoroutineSingletons;
import com.syremex.keyboard.sdk.result.ResultUtils;
import com.syremex.keyboard.sdk.coroutines.ContinuationLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearHistoryAction extends ContinuationLambda implements Function2 {
    public final AskAiViewModel viewModel;

    public ClearHistoryAction(AskAiViewModel askAiViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = askAiViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearHistoryAction(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearHistoryAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The list held by the current state is emptied in place. No new state value is set, so
        // observers see the same list object.
        ListUtils.clear(((UiState) this.viewModel.publicState.getValue()).chat);
        return Unit.INSTANCE;
    }
}
