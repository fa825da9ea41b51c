/*
 * Wraps one delayed load step as a no-argument Kotlin function, so it can be passed where a
 * Function0 is expected and run later through invoke.
 */
package com.syremex.keyboard.sdk.dots;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedPostAction extends Lambda implements Function0 {
    public final DotLayout view;
    public final double delaySeconds;

    public DelayedPostAction(DotLayout dotLayout, double delaySeconds) {
        super(0);
        this.view = dotLayout;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public final Object invoke() {
        // Seconds become milliseconds by truncating to long, e.g. 1.25 gives 1250 ms and 0.0004
        // gives 0 ms; the runnable gets the same seconds value.
        this.view.postDelayed(new DelayedLoadRunnable(this.view, this.delaySeconds), (long) (this.delaySeconds * 1000));
        return Unit.INSTANCE;
    }
}
