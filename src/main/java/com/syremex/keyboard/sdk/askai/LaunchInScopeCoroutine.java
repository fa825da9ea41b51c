package com.syremex.keyboard.sdk.askai;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that launches {@link ItemCountSync} in the captured scope.
 */
public final class LaunchInScopeCoroutine extends com.syremex.keyboard.sdk.cp.j implements Function2 {
    public final com.syremex.keyboard.sdk.m0.c0 $callback;
    public final com.syremex.keyboard.sdk.vp.c0 $scope;
    public final com.syremex.keyboard.sdk.askai.ui.UiState $session;

    public LaunchInScopeCoroutine(com.syremex.keyboard.sdk.vp.c0 coroutineScope, com.syremex.keyboard.sdk.m0.c0 callback, com.syremex.keyboard.sdk.askai.ui.UiState uiState, com.syremex.keyboard.sdk.ap.a continuation) {
        super(2, continuation);
        this.$scope = coroutineScope;
        this.$callback = callback;
        this.$session = uiState;
    }

    /**
     * The value argument is ignored. The three captured fields are copied into a new instance, so
     * each run gets its own continuation.
     */
    @Override
    public final com.syremex.keyboard.sdk.ap.a create(Object value, com.syremex.keyboard.sdk.ap.a continuation) {
        return new LaunchInScopeCoroutine(this.$scope, this.$callback, this.$session, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Both arguments are cast, so a wrong scope or continuation type throws before anything is
        // launched.
        return ((LaunchInScopeCoroutine) create((com.syremex.keyboard.sdk.vp.c0) coroutineScope, (com.syremex.keyboard.sdk.ap.a) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.syremex.keyboard.sdk.bp.a coroutineSingletons = com.syremex.keyboard.sdk.bp.a.COROUTINE_SUSPENDED;
        com.syremex.keyboard.sdk.wo.r.b(result);
        // ItemCountSync is launched in the captured $scope, not this coroutine's own, so this body
        // returns Unit at once without waiting for it.
        com.syremex.keyboard.sdk.pk.a.k0(this.$scope, null, null, new ItemCountSync(this.$callback, this.$session, null), 3);
        return Unit.a;
    }

}
