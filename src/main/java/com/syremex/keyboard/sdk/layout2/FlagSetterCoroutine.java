/*
 * Two-argument coroutine body bound to a g1 owner. invoke casts its arguments to a vp.c0 and a
 * completion, builds a new instance through create and runs it. That run passes the incoming value
 * to wo.r.b, sets owner.f to true, hands owner.g to di.n0.B0 and completes at once with Unit.a.
 */
package com.syremex.keyboard.sdk.layout2;

import com.syremex.keyboard.sdk.layout2.g1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagSetterCoroutine extends com.syremex.keyboard.sdk.cp.j implements Function2 {
    public final g1 owner;

    public FlagSetterCoroutine(g1 owner, com.syremex.keyboard.sdk.ap.a continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final com.syremex.keyboard.sdk.ap.a create(Object obj, com.syremex.keyboard.sdk.ap.a continuation) {
        return new FlagSetterCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each call runs a freshly created instance rather than this one, so separate runs never
        // share a frame.
        return ((FlagSetterCoroutine) create((com.syremex.keyboard.sdk.vp.c0) obj, (com.syremex.keyboard.sdk.ap.a) completion)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.syremex.keyboard.sdk.bp.a suspended = com.syremex.keyboard.sdk.bp.a.COROUTINE_SUSPENDED;
        com.syremex.keyboard.sdk.wo.r.b(obj);
        g1 target = this.owner;
        target.f = true;
        com.syremex.keyboard.sdk.di.n0.B0(target.g);
        return Unit.a;
    }
}
