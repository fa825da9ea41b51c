package com.syremex.keyboard.sdk.askai.ui;

import co.tordara.android.feature.askAi.AskAiViewModel;

import com.syremex.keyboard.sdk.valratra.ChatResponse;
import com.syremex.keyboard.sdk.collections.ListUtils;
import com.syremex.keyboard.sdk.continuation.Continuation;
import com.syremex.keyboard.sdk.intrinsics.CoroutineSingletons;
import com.syremex.keyboard.sdk.result.ResultUtils;
import com.syremex.keyboard.sdk.composables.BaseStore;
import com.syremex.keyboard.sdk.coroutines.ContinuationLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearAndAddEmptyAction extends ContinuationLambda implements Function2 {
    public final AskAiViewModel viewModel;

    public ClearAndAddEmptyAction(AskAiViewModel askAiViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = askAiViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearAndAddEmptyAction(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearAndAddEmptyAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        BaseStore baseStore = this.viewModel;
        // Clearing before adding leaves exactly one entry: an empty message flagged true. A later
        // read of the last entry then finds it.
        ListUtils.clear(((UiState) baseStore.publicState.getValue()).chat);
        ((UiState) baseStore.publicState.getValue()).chat.add(new ChatResponse("", "", true));
        return Unit.INSTANCE;
    }
}
