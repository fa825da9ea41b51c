package com.syremex.keyboard.sdk.components;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class FadeInSpec extends Lambda implements Function1 {

    public static final FadeInSpec INSTANCE = new FadeInSpec();

    public FadeInSpec() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The tween arguments (700, 0, FastOutSlowInEasing) match FadeOutSpec and both Alt specs; change all
        // four together or the transitions fall out of step.
        return EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(700, 0, EasingKt.getFastOutSlowInEasing()), 0.0f);
    }
}
