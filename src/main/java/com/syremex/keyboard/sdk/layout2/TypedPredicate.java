/*
 * One-argument predicate over a d2.t event, with its test fixed by kind. Kind 0 asks the owner's s
 * function. Any other kind runs the event through mk.a.w0 and the owner's o0.
 */
package com.syremex.keyboard.sdk.layout2;

import com.syremex.keyboard.sdk.d2.t;
import com.syremex.keyboard.sdk.layout2.j;
import com.syremex.keyboard.sdk.layout2.r0;

import kotlin.jvm.functions.Function1;

public final class TypedPredicate extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final j owner;

    public TypedPredicate(j owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    public final Boolean evaluate(t event) {
        switch (kind) {
            case 0:
                // The owner's s must return a Boolean, or this cast throws.
                return (Boolean) owner.s.invoke(event);
            default:
                // The owner must be an r0 here, or the cast throws. A result of 0.0f or -0.0f
                // gives false, while 2.5f or NaN gives true, because NaN never equals 0.0f.
                return Boolean.valueOf(!(((r0) owner).o0.a(com.syremex.keyboard.sdk.mk.a.w0(event, true)) == 0.0f));
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return evaluate((t) obj);
            default:
                return evaluate((t) obj);
        }
    }
}
