package com.syremex.keyboard.sdk.askai;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes an offset and launches, in {@code scope}, the handler coroutine selected by {@code kind}.
 */
public final class LongEventLauncher extends com.syremex.keyboard.sdk.kp.p implements Function1 {
    public final int kind;
    public final com.syremex.keyboard.sdk.vp.c0 scope;
    public final com.syremex.keyboard.sdk.xp.i callback;

    public LongEventLauncher(com.syremex.keyboard.sdk.vp.c0 coroutineScope, com.syremex.keyboard.sdk.xp.i callback, int kind) {
        super(1);
        this.kind = kind;
        this.scope = coroutineScope;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object offset) {
        // Both branches are identical; kind only matters in onOffsetChanged. The argument must be
        // an s1.c, otherwise the cast throws ClassCastException. Its a_3 long is passed on
        // unchanged.
        switch (this.kind) {
            case 0:
                onOffsetChanged(((com.syremex.keyboard.sdk.s1.c) offset).a_3);
                return Unit.a;
            default:
                onOffsetChanged(((com.syremex.keyboard.sdk.s1.c) offset).a_3);
                return Unit.a;
        }
    }

    /**
     * kind 0 starts DelayedTimeout and any other value starts DelayedTimeoutAlt. Every call
     * launches a fresh coroutine, and earlier ones are not cancelled here.
     */
    public final void onOffsetChanged(long packedOffset) {
        com.syremex.keyboard.sdk.vp.c0 coroutineScope = this.scope;
        int kind = this.kind;
        com.syremex.keyboard.sdk.xp.i callback = this.callback;
        switch (kind) {
            case 0:
                com.syremex.keyboard.sdk.pk.a.k0(coroutineScope, null, null, new DelayedTimeout(callback, packedOffset, null), 3);
                return;
            default:
                com.syremex.keyboard.sdk.pk.a.k0(coroutineScope, null, null, new DelayedTimeoutAlt(callback, packedOffset, null), 3);
                return;
        }
    }
}
