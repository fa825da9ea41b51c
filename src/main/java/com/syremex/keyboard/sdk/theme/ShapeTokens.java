package com.syremex.keyboard.sdk.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ShapeTokens {
    /**
     * The theme's background, created once at class initialisation; unprovided, it holds an
     * unspecified colour and elevation.
     */
    public static final ProvidableCompositionLocal<BackgroundTheme> KEY;

    static {
        ProvidableCompositionLocal<BackgroundTheme> key;
        key = CompositionLocalKt.staticCompositionLocalOf(() -> new BackgroundTheme(0L, 3));
        KEY = key;
    }
}
