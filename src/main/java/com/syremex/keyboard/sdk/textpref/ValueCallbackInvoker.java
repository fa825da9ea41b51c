/*
 * Binds a one-argument callback to one ThemeMode value as a no-argument function. invoke() runs
 * invoke$lambda, which passes the stored ThemeMode to the callback, and then returns Unit. The
 * variant picks among branches that all do the same.
 */
package com.syremex.keyboard.sdk.textpref;

import com.syremex.keyboard.sdk.dots.ThemeMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackInvoker extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int variant;
    public final Function1 $callback;
    public final ThemeMode $state;

    public ValueCallbackInvoker(Function1 $callback, ThemeMode $state, int variant) {
        super(0);
        this.variant = variant;
        this.$callback = $callback;
        this.$state = $state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                invoke$lambda();
                return Unit.INSTANCE;
            case 1:
                invoke$lambda();
                return Unit.INSTANCE;
            default:
                invoke$lambda();
                return Unit.INSTANCE;
        }
    }

    /**
     * Each invoke calls the callback once with the same stored ThemeMode. Its return value is
     * ignored, and exceptions propagate to the caller of invoke.
     */
    public final void invoke$lambda() {
        int variant = this.variant;
        ThemeMode state = this.$state;
        Function1 callback = this.$callback;
        switch (variant) {
            case 0:
                callback.invoke(state);
                return;
            case 1:
                callback.invoke(state);
                return;
            default:
                callback.invoke(state);
                return;
        }
    }
}
