package com.syremex.keyboard.sdk.l0;

import androidx.compose.foundation.layout.WindowInsets;

/** Stand-in: WindowInsets.Companion under the R8 names l0.u1.v and l0.w1.a. */
public final class u1 {
    public static final WindowInsets.Companion v = WindowInsets.Companion;

    private u1() {
    }
}
