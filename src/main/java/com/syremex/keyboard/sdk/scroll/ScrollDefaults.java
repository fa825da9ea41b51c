/*
 * Two static animation defaults, built once when the class loads: a spring spec from c0.m0 with
 * 400.0f, null and 5, and the decay spec h0.m0.
 */
package com.syremex.keyboard.sdk.scroll;

import com.syremex.keyboard.sdk.en.c0;
import com.syremex.keyboard.sdk.writereply.h0;
import com.syremex.keyboard.sdk.h0.b1;

public abstract class ScrollDefaults {

    public static final b1 springSpec;

    public static final h0 decayAnimationSpec;

    static {
        b1 spring;
        spring = c0.m0(400.0f, null, 5);
        springSpec = spring;
        decayAnimationSpec = h0.m0;
    }
}
