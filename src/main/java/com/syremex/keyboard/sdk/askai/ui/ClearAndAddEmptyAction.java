/*
 * Resets the chat in the Ask AI view model to a single empty entry, as a suspending block that
 * completes at once. invoke copies the block onto the given continuation through create and runs
 * invokeSuspend on the copy. The chat list is read from the current public state twice, and each
 * call acts on whatever list that state returns at that moment.
 */
package com.syremex.keyboard.sdk.askai.ui;

import co.tordara.android.feature.askAi.AskAiViewModel;

import com.syremex.keyboard.sdk.valratra.ChatResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import com.syremex.keyboard.sdk.composables.BaseStore;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearAndAddEmptyAction extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ResultKt.throwOnFailure(obj);
        // Clearing must come before the add, because in the other order the new entry would be
        // removed too. For example, a list of three messages becomes one entry with empty text and
        // an empty second field, with true in the slot AddMessageAction fills with its user flag.
        BaseStore baseStore = this.viewModel;
        ((UiState) baseStore.getPublicState().getValue()).getChat().clear();
        ((UiState) baseStore.getPublicState().getValue()).getChat().add(new ChatResponse("", "", true, null));
        return Unit.INSTANCE;
    }
}
