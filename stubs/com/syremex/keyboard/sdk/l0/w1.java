package com.syremex.keyboard.sdk.l0;

import androidx.compose.foundation.layout.WindowInsets;

/** Stand-in: WindowInsets.Companion under the R8 name l0.w1.a. */
public final class w1 {
    public static final WindowInsets.Companion a = WindowInsets.Companion;

    private w1() {
    }
}
