/*
 * Binds a one-argument callback to a fixed String as a no-argument function. invoke() runs
 * invoke$lambda, which hands the stored value to the callback, and then returns Unit. The variant
 * picks a switch branch, but each branch does the same thing.
 */
package com.syremex.keyboard.sdk.textpref;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackInvoker extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int variant;
    public final Function1 $callback;
    public final String $value;

    public StringCallbackInvoker(Function1 $callback, String $value, int variant) {
        super(0);
        this.variant = variant;
        this.$callback = $callback;
        this.$value = $value;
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
            case 2:
                invoke$lambda();
                return Unit.INSTANCE;
            default:
                invoke$lambda();
                return Unit.INSTANCE;
        }
    }

    /**
     * A null value reaches the callback as null. The callback's return value is dropped, and any
     * exception it throws propagates out of invoke.
     */
    public final void invoke$lambda() {
        int variant = this.variant;
        String value = this.$value;
        Function1 callback = this.$callback;
        switch (variant) {
            case 0:
                callback.invoke(value);
                return;
            case 1:
                callback.invoke(value);
                return;
            case 2:
                callback.invoke(value);
                return;
            default:
                callback.invoke(value);
                return;
        }
    }
}
