package com.syremex.keyboard.sdk.x0;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Stand-in: material3's LocalTypography under its R8 name (x0.v4.a). */
public final class v4 {
    public static final ProvidableCompositionLocal a = TypographyKt.getLocalTypography();

    private v4() {
    }
}
