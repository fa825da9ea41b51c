/*
 * Coroutine body that sets the setup view model's state to a Success built from its
 * SavedStateHandle. invoke makes a fresh copy through create and then runs invokeSuspend on it.
 */
package com.syremex.keyboard.sdk.setup2;

import co.tordara.android.feature.keyboardSetup.KeyboardSetupViewModel;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetupViewModelInit extends SuspendLambda implements Function2<Object, Object, Object> {
    public final KeyboardSetupViewModel $viewModel;

    public SetupViewModelInit(KeyboardSetupViewModel keyboardSetupViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = keyboardSetupViewModel;
    }

    /**
     * Returns a new instance tied to the same view model and the given continuation; the scope
     * argument is not stored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupViewModelInit(this.$viewModel, continuation);
    }

    /**
     * The first argument must be a CoroutineScope and the second a Continuation, or the casts
     * throw ClassCastException before the body runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetupViewModelInit) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so reduce is not reached after a failed
        // start.
        ResultKt.throwOnFailure(obj);
        KeyboardSetupViewModel keyboardSetupViewModel = this.$viewModel;
        // Nothing here suspends, so the body finishes in one step and always returns Unit.
        // The toolbar shows when the route's "showToolbarArg" is true; a missing argument counts as false.
        keyboardSetupViewModel.reduce(state -> new Success(Boolean.TRUE.equals(keyboardSetupViewModel.getSavedStateHandle().get("showToolbarArg"))));
        return Unit.INSTANCE;
    }
}
