/*
 * Implements a three-argument suspend lambda that takes a flow collector, a throwable and a
 * continuation, and reacts by setting the FlagResultViewModel's state flow to
 * FlagResultError.INSTANCE. invoke builds a fresh instance bound to the given continuation and
 * runs invokeSuspend at once; the collector and throwable are cast but not otherwise read.
 */
package com.syremex.keyboard.sdk.aislandui;

import co.tordara.android.featureValratra.flagResult.FlagResultViewModel;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class FlagResultErrorCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final FlagResultViewModel model;

    public FlagResultErrorCollector(FlagResultViewModel flagResultViewModel, Continuation continuation)
    {
        // Arity 3 for SuspendLambda, one per invoke argument.
        super(3, continuation);
        this.model = flagResultViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3)
    {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        // Each call gets a new instance bound to its own continuation, and the result is Unit
        // because invokeSuspend never suspends.
        return new FlagResultErrorCollector(this.model, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result holds a failure, so the error state is set only on a successful
        // resume.
        ResultKt.throwOnFailure(result);
        this.model.getStateFlow().setValue(FlagResultError.INSTANCE);
        return Unit.INSTANCE;
    }
}
