package com.syremex.keyboard.sdk.aislandui;

import co.tordara.android.featureValratra.flagResult.FlagResultViewModel;

import com.syremex.keyboard.sdk.wo.r;

import kotlin.Unit;

/**
 * Three-argument suspend block taking a flow collector, a throwable and a continuation. Whatever
 * the error, it pushes FlagResultError into the model's state flow.
 */
public final class FlagResultErrorCollector extends com.syremex.keyboard.sdk.cp.j implements com.syremex.keyboard.sdk.jp.c {
    public final FlagResultViewModel model;

    public FlagResultErrorCollector(FlagResultViewModel flagResultViewModel, com.syremex.keyboard.sdk.ap.a continuation)
    {
        super(3, continuation);
        this.model = flagResultViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3)
    {
        // The collector and throwable are read but never used; each call builds a fresh instance
        // bound only to the new continuation.
        com.syremex.keyboard.sdk.yp.h flowCollector = (com.syremex.keyboard.sdk.yp.h) obj;
        Throwable th = (Throwable) obj2;
        com.syremex.keyboard.sdk.ap.a continuation = (com.syremex.keyboard.sdk.ap.a) obj3;
        return new FlagResultErrorCollector(this.model, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        com.syremex.keyboard.sdk.bp.a coroutineSingletons = com.syremex.keyboard.sdk.bp.a.COROUTINE_SUSPENDED;
        r.b(result);
        // This sets the error state and returns at once, so the model holds FlagResultError after
        // any failure.
        this.model.stateFlow.j(FlagResultError.INSTANCE);
        return Unit.INSTANCE;
    }
}
