package com.syremex.keyboard.sdk.utils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

/** Stand-in: painterResource under the name the lowered top-bar icon (anywrite.AnyWriteTitleLambda) calls it. */
public final class CloseUtils {
    private CloseUtils() {
    }

    public static Painter painter(int id, Composer composer) {
        return com.syremex.keyboard.sdk.ik.q.w0(id, composer);
    }
}
