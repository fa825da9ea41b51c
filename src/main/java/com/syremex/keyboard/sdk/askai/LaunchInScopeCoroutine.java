/*
 * Coroutine that, when run, starts an ItemCountSync over the captured LazyListState and UiState in
 * the captured scope and then finishes without suspending. invoke makes a fresh copy through
 * create, which carries the same three captured references, and runs invokeSuspend on that copy.
 */
package com.syremex.keyboard.sdk.askai;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that launches {@link ItemCountSync} in the captured scope.
 */
public final class LaunchInScopeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LazyListState $callback;
    public final CoroutineScope $scope;
    public final com.syremex.keyboard.sdk.askai.ui.UiState $session;

    public LaunchInScopeCoroutine(CoroutineScope coroutineScope, LazyListState callback, com.syremex.keyboard.sdk.askai.ui.UiState uiState, Continuation continuation) {
        super(2, continuation);
        this.$scope = coroutineScope;
        this.$callback = callback;
        this.$session = uiState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LaunchInScopeCoroutine(this.$scope, this.$callback, this.$session, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Casts its arguments to CoroutineScope and Continuation; the scope argument only
        // satisfies create's signature, since the copy keeps $scope.
        return ((LaunchInScopeCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so ItemCountSync is not launched after a failure.
        ResultKt.throwOnFailure(result);
        // The ItemCountSync is given a null continuation, and this body returns Unit right after
        // the k0 call.
        com.syremex.keyboard.sdk.pk.a.k0(this.$scope, null, null, new ItemCountSync(this.$callback, this.$session, null), 3);
        return Unit.INSTANCE;
    }

}
