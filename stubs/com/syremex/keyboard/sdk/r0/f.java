package com.syremex.keyboard.sdk.r0;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/** Stand-in: RoundedCornerShape(percent) under its R8 name (r0.f.a). */
public final class f {
    private f() {
    }

    public static RoundedCornerShape a(int percent) {
        return RoundedCornerShapeKt.RoundedCornerShape(percent);
    }
}
