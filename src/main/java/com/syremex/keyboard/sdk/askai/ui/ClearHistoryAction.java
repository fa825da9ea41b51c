/*
 * Empties the chat list held in the view model's current public state, as a suspending block that
 * finishes without suspending. invoke builds a copy bound to the given continuation through create
 * and runs invokeSuspend on it. Unlike ClearAndAddEmptyAction, it adds nothing back, so the list
 * is left with zero entries, and an already empty list stays empty.
 */
package com.syremex.keyboard.sdk.askai.ui;

import co.tordara.android.feature.askAi.AskAiViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearHistoryAction extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // A failure in the resumed result is rethrown here, and the list is then left uncleared.
        ResultKt.throwOnFailure(obj);
        ((UiState) this.viewModel.getPublicState().getValue()).getChat().clear();
        return Unit.INSTANCE;
    }
}
