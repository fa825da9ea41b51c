/*
 * Base for suspend lambdas that may run only without a coroutine context: construction rejects a
 * continuation that carries any other context, and getContext always reports the empty one.
 */
package com.syremex.keyboard.sdk.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public abstract class RestrictedSuspendLambda extends BaseContinuationImpl {
    public RestrictedSuspendLambda(Continuation continuation) {
        super(continuation);
        // A null continuation is accepted; otherwise its context must be the EmptyCoroutineContext
        // singleton itself, compared by identity.
        if (continuation != null && !(continuation.getContext() == EmptyCoroutineContext.INSTANCE)) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override // com.syremex.keyboard.sdk.continuations.Continuation
    @NotNull
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
