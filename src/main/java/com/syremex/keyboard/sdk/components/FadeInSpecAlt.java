package com.syremex.keyboard.sdk.components;

import com.syremex.keyboard.sdk.en.ColorMath;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class FadeInSpecAlt extends Lambda implements Function1 {

    public static final FadeInSpecAlt INSTANCE = new FadeInSpecAlt();

    public FadeInSpecAlt() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Identical to FadeInSpec. Keep the arguments equal if both are meant to look the same.
        return androidx.compose.animation.a.c(ColorMath.tween(700, 0, null, 6), 2);
    }
}
