/*
 * Re-invokes one of three composables with the same captured callback and change flags, choosing
 * by kind. The untyped Function2 entry casts its arguments and hands them to the typed invoke,
 * which does the dispatch: 0 goes to g0.k, 1 to AttributeReader.Content, and any other value, such
 * as 2 or -1, to PaywallScreen.
 */
package com.syremex.keyboard.sdk.askai;

import com.syremex.keyboard.sdk.di.n0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda shared by three composables taking an action callback; {@code kind} selects which one.
 */
public final class ActionItemComposable extends com.syremex.keyboard.sdk.kp.p implements Function2 {
    public final int $$changed;
    public final Function1 $onAction;
    public final int kind;

    public ActionItemComposable(int changed, int kind, Function1 onAction) {
        super(2);
        this.kind = kind;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // A composer that is not an a1.k, or a changed value that is not a Number, throws
        // ClassCastException before any composable runs.
        switch (this.kind) {
            case 0:
                invoke((com.syremex.keyboard.sdk.a1.k) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((com.syremex.keyboard.sdk.a1.k) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                invoke((com.syremex.keyboard.sdk.a1.k) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(com.syremex.keyboard.sdk.a1.k composer, int changed) {
        int kind = this.kind;
        Function1 onAction = this.$onAction;
        int changedFlags = this.$$changed;
        // Flags come from the captured $$changed with bit 0 set, not from the changed argument: 4
        // becomes 5 and 5 stays 5, and the result goes through n0.C0 before reaching the target.
        switch (kind) {
            case 0:
                com.syremex.keyboard.sdk.vp.g0.k(onAction, composer, n0.C0(changedFlags | 1));
                return;
            case 1:
                com.syremex.keyboard.sdk.setup2.AttributeReader.Content(onAction, composer, n0.C0(changedFlags | 1));
                return;
            default:
                com.syremex.keyboard.sdk.paywall.PaywallScreenKt.PaywallScreen(onAction, composer, n0.C0(changedFlags | 1));
                return;
        }
    }

}
