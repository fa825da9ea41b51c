/*
 * Ignores its argument and builds a new ContentSwap on each call. The enter side combines a base
 * EnterAnimation with a ScaleAnimation built from 0.92 and OriginValues.center, and the exit side
 * is a separate ExitAnimation.
 */
package com.syremex.keyboard.sdk.compose2;

import com.syremex.keyboard.sdk.anim.TimedSpec;
import com.syremex.keyboard.sdk.graphics.OriginValues;
import kotlin.jvm.internal.Lambda;
import com.syremex.keyboard.sdk.en.ColorMath;

import kotlin.jvm.functions.Function1;

public final class SpringSpecProvider extends Lambda implements Function1 {
    public static final SpringSpecProvider INSTANCE = new SpringSpecProvider();

    public SpringSpecProvider() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EnterAnimation base = androidx.compose.animation.a.c(ColorMath.timed(220, 90, null, 4), 2);
        // A separate TimedSpec with the same arguments as the base one drives the scale, so the
        // two parts do not share an instance.
        TimedSpec scaleSpec = ColorMath.timed(220, 90, null, 4);
        long origin = OriginValues.center;
        EnterAnimation enter = base.combine(new EnterAnimation(new AnimationParts(null, null, new ScaleAnimation(0.92F, origin, scaleSpec), false, null, 55)));
        ExitAnimation exit = androidx.compose.animation.a.d(ColorMath.timed(90, 0, null, 6), 2);
        return new ContentSwap(enter, exit, 0.0F, 12);
    }
}
