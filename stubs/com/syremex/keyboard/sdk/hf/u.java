package com.syremex.keyboard.sdk.hf;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;


/**
 * Stand-in: the R8 class hf.u as the lowered code calls it: the remembered composable lambda
 * (G), handed on with an explicit composer.
 */
public final class u {
    private u() {
    }

    public static androidx.compose.runtime.internal.ComposableLambda G(Composer composer, int key, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

}
