package com.syremex.keyboard.sdk.xl;

import androidx.compose.runtime.Composer;

import com.syremex.keyboard.sdk.theme.AppTheme;

import kotlin.jvm.functions.Function2;

/** Stand-in: the app theme composable under its R8 name (xl.j.a), with an explicit composer. */
public final class j {
    private j() {
    }

    public static void a(boolean darkTheme, boolean highContrast, boolean dynamicColor, Function2 content, Composer composer,
                         int changed, int defaults) {
        AppTheme.INSTANCE.AnyWriteTheme(darkTheme, highContrast, dynamicColor, content, composer, changed, defaults);
    }
}
