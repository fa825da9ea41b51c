/*
 * Coroutine body that starts the shared Smartlook instance and then completes with Unit. invoke
 * builds a fresh copy through create and runs it at once; the scope it receives is cast but not
 * kept.
 */
package com.syremex.keyboard.sdk.setup2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import com.cyvazo.android.core.api.Smartlook;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SmartlookStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public SmartlookStarter(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SmartlookStarter(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SmartlookStarter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // start runs only after throwOnFailure passes, so a failed resume value skips it.
        Smartlook.Companion.getInstance().start();
        return Unit.INSTANCE;
    }
}
