/*
 * One-argument function that returns its argument unchanged; it has no state, so it is shared
 * through INSTANCE.
 */
package com.syremex.keyboard.sdk.compose2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class IdentityLambda extends Lambda implements Function1 {
    public static final IdentityLambda INSTANCE = new IdentityLambda();

    public IdentityLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
