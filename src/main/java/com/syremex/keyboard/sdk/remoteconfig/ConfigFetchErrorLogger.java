package com.syremex.keyboard.sdk.remoteconfig;

import android.util.Log;

import com.syremex.keyboard.sdk.wo.r;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback that logs a failed remote config fetch and returns Unit. The error is not
 * passed on anywhere else.
 */
public final class ConfigFetchErrorLogger extends com.syremex.keyboard.sdk.cp.j implements Function2 {
    public Object L$0;

    public ConfigFetchErrorLogger(com.syremex.keyboard.sdk.ap.a completion) {
        super(2, completion);
    }

    @Override
    public final com.syremex.keyboard.sdk.ap.a create(Object obj, com.syremex.keyboard.sdk.ap.a completion) {
        // A fresh instance per call keeps each message in its own L$0.
        ConfigFetchErrorLogger configFetchErrorLogger = new ConfigFetchErrorLogger(completion);
        configFetchErrorLogger.L$0 = obj;
        return configFetchErrorLogger;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object str, Object completion) {
        // The first argument must be a String, or the cast throws ClassCastException.
        return ((ConfigFetchErrorLogger) create((String) str, (com.syremex.keyboard.sdk.ap.a) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.syremex.keyboard.sdk.bp.a coroutineSingletons = com.syremex.keyboard.sdk.bp.a.COROUTINE_SUSPENDED;
        r.b(obj);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.L$0));
        return Unit.INSTANCE;
    }
}
