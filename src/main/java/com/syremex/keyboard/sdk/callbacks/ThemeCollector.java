package com.syremex.keyboard.sdk.callbacks;

import com.syremex.keyboard.sdk.settings5.Appearance;

import kotlin.Unit;

/**
 * Combines an appearance and two flags into a SuccessState.
 */
public final class ThemeCollector extends com.syremex.keyboard.sdk.cp.j implements com.syremex.keyboard.sdk.jp.d {
    public Appearance pendingState;
    public boolean flag1;
    public boolean flag2;

    public ThemeCollector(com.syremex.keyboard.sdk.ap.a continuation) {
        super(4, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Appearance appearance = (Appearance) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        boolean booleanValue2 = ((Boolean) obj3).booleanValue();
        com.syremex.keyboard.sdk.ap.a continuation = (com.syremex.keyboard.sdk.ap.a) obj4;
        ThemeCollector themeCollector = new ThemeCollector(continuation);
        themeCollector.pendingState = appearance;
        themeCollector.flag1 = booleanValue;
        themeCollector.flag2 = booleanValue2;
        return themeCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.syremex.keyboard.sdk.bp.a coroutineSingletons = com.syremex.keyboard.sdk.bp.a.COROUTINE_SUSPENDED;
        com.syremex.keyboard.sdk.wo.r.b(obj);
        Appearance appearance = this.pendingState;
        boolean flag1 = this.flag1;
        boolean flag2 = this.flag2;
        return new SuccessState(appearance, flag1, flag2);
    }
}
