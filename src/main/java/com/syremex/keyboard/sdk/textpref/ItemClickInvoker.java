/*
 * Binds a one-argument callback to one TextPreferencesData item as a no-argument function.
 * invoke() runs invoke$lambda, which passes the item to the callback, and then returns Unit. Every
 * variant takes the same path.
 */
package com.syremex.keyboard.sdk.textpref;

import com.syremex.keyboard.sdk.valratra.TextPreferencesData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickInvoker extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int variant;
    public final Function1 $callback;
    public final TextPreferencesData $item;

    /**
     * Both references are stored as given. A null callback therefore throws NullPointerException
     * only when invoke runs, not here.
     */
    public ItemClickInvoker(Function1 $callback, TextPreferencesData $item, int variant) {
        super(0);
        this.variant = variant;
        this.$callback = $callback;
        this.$item = $item;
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

    public final void invoke$lambda() {
        int variant = this.variant;
        TextPreferencesData item = this.$item;
        Function1 callback = this.$callback;
        switch (variant) {
            case 0:
                callback.invoke(item);
                return;
            case 1:
                callback.invoke(item);
                return;
            default:
                callback.invoke(item);
                return;
        }
    }
}
