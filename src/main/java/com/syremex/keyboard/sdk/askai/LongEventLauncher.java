package com.syremex.keyboard.sdk.askai;

import com.syremex.keyboard.sdk.compose.bridge.AskAiBridge;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.jvm.functions.Function1;

/**
 * Takes an offset and launches, in {@code scope}, the handler coroutine selected by {@code kind}.
 */
public final class LongEventLauncher extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableSharedFlow callback;

    public LongEventLauncher(CoroutineScope coroutineScope, MutableSharedFlow callback, int kind) {
        super(1);
        this.kind = kind;
        this.scope = coroutineScope;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object offset) {
        // Both branches are identical; kind only matters in onOffsetChanged. The argument must be
        // an Offset, otherwise the cast throws ClassCastException. Its packed long is passed on
        // unchanged.
        switch (this.kind) {
            case 0:
                onOffsetChanged(AskAiBridge.packed(offset));
                return Unit.INSTANCE;
            default:
                onOffsetChanged(AskAiBridge.packed(offset));
                return Unit.INSTANCE;
        }
    }

    /**
     * kind 0 starts DelayedTimeout and any other value starts DelayedTimeoutAlt. Every call
     * launches a fresh coroutine, and earlier ones are not cancelled here.
     */
    public final void onOffsetChanged(long packedOffset) {
        CoroutineScope coroutineScope = this.scope;
        int kind = this.kind;
        MutableSharedFlow callback = this.callback;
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
