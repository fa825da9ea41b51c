package com.syremex.keyboard.sdk.ui;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Stand-in: material3's LocalColorScheme (internal to Kotlin) under the name the lowered top-bar icon reads. */
public final class ColorSchemeFactory {
    public static final ProvidableCompositionLocal colorSchemeKey = ColorSchemeKt.getLocalColorScheme();

    private ColorSchemeFactory() {
    }
}
