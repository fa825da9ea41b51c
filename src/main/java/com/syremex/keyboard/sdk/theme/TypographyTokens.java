package com.syremex.keyboard.sdk.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class TypographyTokens {
    /**
     * The theme's gradient colours, created once at class initialisation; unprovided, it holds an
     * unspecified GradientColors().
     */
    public static final ProvidableCompositionLocal<GradientColors> KEY;

    static {
        ProvidableCompositionLocal<GradientColors> key;
        key = CompositionLocalKt.staticCompositionLocalOf(() -> new GradientColors());
        KEY = key;
    }
}
