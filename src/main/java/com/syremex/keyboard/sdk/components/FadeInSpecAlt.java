/*
 * Builds a fade-in transition and ignores its argument: a 700 ms tween with no delay and
 * FastOutSlowInEasing, starting from alpha 0. The result is the same transition FadeInSpec builds.
 */
package com.syremex.keyboard.sdk.components;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class FadeInSpecAlt extends Lambda implements Function1 {

    public static final FadeInSpecAlt INSTANCE = new FadeInSpecAlt();

    public FadeInSpecAlt() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(700, 0, EasingKt.getFastOutSlowInEasing()), 0.0f);
    }
}
