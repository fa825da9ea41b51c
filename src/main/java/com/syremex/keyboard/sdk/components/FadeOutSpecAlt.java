package com.syremex.keyboard.sdk.components;

import com.syremex.keyboard.sdk.en.ColorMath;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class FadeOutSpecAlt extends Lambda implements Function1 {

    public static final FadeOutSpecAlt INSTANCE = new FadeOutSpecAlt();

    public FadeOutSpecAlt() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Identical to FadeOutSpec, with tween arguments 700 and 0. Keep them in step with
        // FadeInSpecAlt so both directions take the same time.
        return androidx.compose.animation.a.d(ColorMath.tween(700, 0, null, 6), 2);
    }
}
