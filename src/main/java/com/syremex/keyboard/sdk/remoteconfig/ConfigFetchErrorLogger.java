/*
 * Coroutine body that logs a failed remote-config fetch. invoke builds a fresh instance through
 * create, which stores the message in L$0, and runs invokeSuspend once with Unit. invokeSuspend
 * rethrows if its input carries a failure, then writes the message at error level and returns Unit
 * without suspending.
 */
package com.syremex.keyboard.sdk.remoteconfig;

import android.util.Log;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigFetchErrorLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public ConfigFetchErrorLogger(kotlin.coroutines.Continuation completion) {
        super(2, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        ConfigFetchErrorLogger configFetchErrorLogger = new ConfigFetchErrorLogger(completion);
        configFetchErrorLogger.L$0 = obj;
        return configFetchErrorLogger;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object str, Object completion) {
        // A non-String first argument throws ClassCastException, and a null message is logged as
        // the text null.
        return ((ConfigFetchErrorLogger) create((String) str, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.L$0));
        return Unit.INSTANCE;
    }
}
