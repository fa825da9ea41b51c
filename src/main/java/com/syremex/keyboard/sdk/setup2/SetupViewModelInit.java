package com.syremex.keyboard.sdk.setup2;

import co.tordara.android.feature.keyboardSetup.KeyboardSetupViewModel;

import com.syremex.keyboard.sdk.painting.DispatchLambda;
import com.syremex.keyboard.sdk.coroutines.Continuation;
import com.syremex.keyboard.sdk.intrinsics.CoroutineSingletons;
import com.syremex.keyboard.sdk.result.ResultUtils;
import com.syremex.keyboard.sdk.scope.CoroutineScope;
import com.syremex.keyboard.sdk.coroutines.ContinuationLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that dispatches one action to the captured view model. create builds a fresh copy
 * per launch.
 */
public final class SetupViewModelInit extends ContinuationLambda implements Function2 {
    public final KeyboardSetupViewModel $viewModel;

    public SetupViewModelInit(KeyboardSetupViewModel keyboardSetupViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = keyboardSetupViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupViewModelInit(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetupViewModelInit) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, so nothing is dispatched in that case.
        ResultUtils.throwOnFailure(obj);
        KeyboardSetupViewModel keyboardSetupViewModel = this.$viewModel;
        // Nothing here suspends, so the body finishes in one step and always returns Unit.
        keyboardSetupViewModel.dispatch(new DispatchLambda(keyboardSetupViewModel, 17));
        return Unit.INSTANCE;
    }
}
