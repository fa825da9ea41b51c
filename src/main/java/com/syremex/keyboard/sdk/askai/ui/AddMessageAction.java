/*
 * Appends one chat message to the list held in the view model's current public state, as a
 * suspending block that finishes without suspending. A caller runs it through invoke, which builds
 * a fresh copy bound to the given continuation via create and then runs invokeSuspend on that
 * copy. The copy carries the same view model, text and sender flag. The list is changed in place,
 * and this block sets no new state value.
 */
package com.syremex.keyboard.sdk.askai.ui;

import co.tordara.android.feature.askAi.AskAiViewModel;

import com.syremex.keyboard.sdk.valratra.ChatResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddMessageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AskAiViewModel viewModel;
    public final String $message;
    public final boolean $isFromUser;

    /**
     * Arity 2 matches Function2. The message text and the flag telling whether the user wrote it
     * are fixed here, and create hands them unchanged to every new instance.
     */
    public AddMessageAction(AskAiViewModel askAiViewModel, String str, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = askAiViewModel;
        this.$message = str;
        this.$isFromUser = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddMessageAction(this.viewModel, this.$message, this.$isFromUser, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AddMessageAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed result is rethrown before the list is touched. The
        // added entry gets an empty second field and a null last field.
        ResultKt.throwOnFailure(obj);
        ((UiState) this.viewModel.getPublicState().getValue()).getChat().add(new ChatResponse(this.$message, "", this.$isFromUser, null));
        return Unit.INSTANCE;
    }
}
