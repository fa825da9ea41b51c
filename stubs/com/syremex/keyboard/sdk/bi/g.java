/*
 * Runs DisposableEffect on one key for the lowered callers.
 */
package com.syremex.keyboard.sdk.bi;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function1;

/** Stand-in: DisposableEffect(key) under its R8 name (bi.g.c). */
public final class g {
    private g() {
    }

    public static void c(Object key, Function1 effect, Composer composer, int changed) {
        EffectsKt.DisposableEffect(key, effect, composer, changed & 0xe);
    }
}
