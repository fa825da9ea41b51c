/*
 * A suspend function of three values that packs an Appearance and two booleans into a SuccessState
 * without ever suspending.
 */
package com.syremex.keyboard.sdk.callbacks;

import com.syremex.keyboard.sdk.settings5.Appearance;

import kotlin.Unit;

public final class ThemeCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public Appearance pendingState;
    public boolean flag1;
    public boolean flag2;

    public ThemeCollector(kotlin.coroutines.Continuation continuation) {
        // The arity 4 counts the three inputs plus the continuation.
        super(4, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Appearance appearance = (Appearance) obj;
        // The casts throw ClassCastException if an input is not of these types, or
        // NullPointerException for a null Boolean.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        boolean booleanValue2 = ((Boolean) obj3).booleanValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
        // A new instance per call holds the inputs, so concurrent calls never share pendingState
        // or the flags.
        ThemeCollector themeCollector = new ThemeCollector(continuation);
        themeCollector.pendingState = appearance;
        themeCollector.flag1 = booleanValue;
        themeCollector.flag2 = booleanValue2;
        return themeCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the resumed value is a failed Result; the Unit passed from invoke goes
        // straight through.
        kotlin.ResultKt.throwOnFailure(obj);
        Appearance appearance = this.pendingState;
        boolean flag1 = this.flag1;
        boolean flag2 = this.flag2;
        return new SuccessState(appearance, flag1, flag2);
    }
}
