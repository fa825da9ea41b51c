package com.syremex.keyboard.sdk.ui;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Stand-in: material3's LocalColorScheme (internal to Kotlin), read by p0.a_3 (ui/p0_local.kt). */
public final class ColorSchemeLocal {
    public static final ProvidableCompositionLocal a = ColorSchemeKt.getLocalColorScheme();

    private ColorSchemeLocal() {
    }
}
