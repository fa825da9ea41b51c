/*
 * Returns the same fade-out as FadeOutSpec, with alpha going to 0 over a 700 ms tween with no
 * start delay and FastOutSlowInEasing. The argument it is invoked with is never read.
 */
package com.syremex.keyboard.sdk.components;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class FadeOutSpecAlt extends Lambda implements Function1 {

    public static final FadeOutSpecAlt INSTANCE = new FadeOutSpecAlt();

    public FadeOutSpecAlt() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(700, 0, EasingKt.getFastOutSlowInEasing()), 0.0f);
    }
}
