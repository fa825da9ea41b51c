package com.syremex.keyboard.sdk.components;

import com.syremex.keyboard.sdk.en.ColorMath;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class FadeInSpec extends Lambda implements Function1 {

    public static final FadeInSpec INSTANCE = new FadeInSpec();

    public FadeInSpec() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The tween arguments (700, 0, null, 6) match FadeOutSpec and both Alt specs; change all
        // four together or the transitions fall out of step.
        return androidx.compose.animation.a.c(ColorMath.tween(700, 0, null, 6), 2);
    }
}
