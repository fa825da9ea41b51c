/*
 * Merges one streamed WriteResponse piece into the newest chat message, as a suspending block that
 * completes at once. invoke copies the block onto the given continuation through create and runs
 * invokeSuspend. That method finds the last entry of the chat list in the current public state and
 * changes that ChatResponse object in place. The list must hold at least one message, which
 * ClearAndAddEmptyAction or AddMessageAction can supply.
 */
package com.syremex.keyboard.sdk.askai.ui;

import co.tordara.android.feature.askAi.AskAiViewModel;

import com.syremex.keyboard.sdk.valratra.ChatResponse;
import com.syremex.keyboard.sdk.valratra.WriteResponse;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import com.syremex.keyboard.sdk.composables.BaseStore;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateMessageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AskAiViewModel viewModel;
    public final WriteResponse $answer;

    public UpdateMessageAction(AskAiViewModel askAiViewModel, WriteResponse writeResponse, Continuation continuation) {
        super(2, continuation);
        this.viewModel = askAiViewModel;
        this.$answer = writeResponse;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateMessageAction(this.viewModel, this.$answer, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateMessageAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BaseStore baseStore = this.viewModel;
        // On an empty chat, lastIndex is -1 and the get below throws IndexOutOfBoundsException.
        // For a list of three messages, lastIndex is 2.
        int lastIndex = CollectionsKt.getLastIndex(((UiState) baseStore.getPublicState().getValue()).getChat());
        ChatResponse chatResponse = (ChatResponse) ((UiState) baseStore.getPublicState().getValue()).getChat().get(lastIndex);
        String str = chatResponse.getValue();
        WriteResponse writeResponse = this.$answer;
        // Appends the streamed answer to the last message of the chat
        chatResponse.setValue(str != null ? Intrinsics.stringPlus(str, writeResponse.getValue()) : writeResponse.getValue());
        // Type and meta are overwritten rather than merged, so the last piece received decides
        // both.
        chatResponse.setType(writeResponse.getType());
        chatResponse.setMeta(writeResponse.getMeta());
        return Unit.INSTANCE;
    }
}
