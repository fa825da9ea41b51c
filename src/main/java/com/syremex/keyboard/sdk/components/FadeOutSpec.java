/*
 * Builds a fade-out transition whatever argument it gets: alpha falls to 0 over a 700 ms tween
 * with no delay and FastOutSlowInEasing. The single shared INSTANCE holds no state.
 */
package com.syremex.keyboard.sdk.components;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class FadeOutSpec extends Lambda implements Function1 {

    public static final FadeOutSpec INSTANCE = new FadeOutSpec();

    public FadeOutSpec() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(700, 0, EasingKt.getFastOutSlowInEasing()), 0.0f);
    }
}
