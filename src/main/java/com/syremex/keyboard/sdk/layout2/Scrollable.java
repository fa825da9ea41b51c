/*
 * Contract for scrolling. Implementers report whether a scroll is in progress, apply a float delta
 * and run a Function2 block at an m1 priority. Both direction checks answer true unless
 * overridden, and scrollDefault supplies m1.Default.
 */
package com.syremex.keyboard.sdk.layout2;

import com.syremex.keyboard.sdk.compose4.m1;

import kotlin.jvm.functions.Function2;

public interface Scrollable {

    default boolean canScrollBackward() {
        return true;
    }

    default boolean canScrollForward() {
        return true;
    }

    float dispatchScrollDelta(float delta);

    boolean isScrollInProgress();

    Object scroll(m1 priority, Function2 block, com.syremex.keyboard.sdk.ap.a continuation);

    /**
     * Runs the block with the default priority.
     */
    public static Object scrollDefault(Scrollable scrollable, Function2 block, com.syremex.keyboard.sdk.ap.a continuation) {
        return scrollable.scroll(m1.Default, block, continuation);
    }
}
