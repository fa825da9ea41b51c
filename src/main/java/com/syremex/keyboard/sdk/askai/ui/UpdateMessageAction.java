package com.syremex.keyboard.sdk.askai.ui;

import co.tordara.android.feature.askAi.AskAiViewModel;

import com.syremex.keyboard.sdk.valratra.ChatResponse;
import com.syremex.keyboard.sdk.valratra.WriteResponse;
import com.syremex.keyboard.sdk.collections.ListFactory;
import com.syremex.keyboard.sdk.callbacks.CommonHelpers;
import com.syremex.keyboard.sdk.continuation.Continuation;
import com.syremex.keyboard.sdk.intrinsics.CoroutineSingletons;
import com.syremex.keyboard.sdk.result.ResultUtils;
import com.syremex.keyboard.sdk.composables.BaseStore;
import com.syremex.keyboard.sdk.coroutines.ContinuationLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateMessageAction extends ContinuationLambda implements Function2 {
    public final AskAiViewModel viewModel;
    public final WriteResponse $answer;

    public UpdateMessageAction(AskAiViewModel askAiViewModel, WriteResponse writeResponse, Continuation continuation) {
        super(2, continuation);
        this.viewModel = askAiViewModel;
        this.$answer = writeResponse;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the new continuation. The first argument is
        // ignored and only the captured view model and answer carry over.
        return new UpdateMessageAction(this.viewModel, this.$answer, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateMessageAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        BaseStore baseStore = this.viewModel;
        // The chat must not be empty here, because the last entry is read and changed in place.
        // Nothing in this method adds one first.
        int lastIndex = ListFactory.lastIndex(((UiState) baseStore.publicState.getValue()).chat);
        ChatResponse chatResponse = (ChatResponse) ((UiState) baseStore.publicState.getValue()).chat.get(lastIndex);
        String str = chatResponse.value;
        WriteResponse writeResponse = this.$answer;
        // Appends the streamed answer to the last message of the chat
        chatResponse.value = str != null ? CommonHelpers.concat(str, writeResponse.value) : writeResponse.value;
        // Type and meta are replaced outright by the answer's values, not merged. Only the text
        // value accumulates across calls, for example "Hel" then "lo" gives "Hello".
        chatResponse.type = writeResponse.type;
        chatResponse.meta = writeResponse.meta;
        return Unit.INSTANCE;
    }
}
