package com.syremex.keyboard.sdk.xl;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.syremex.keyboard.sdk.theme.AppTheme;
import com.syremex.keyboard.sdk.theme.AppThemeLambda;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in: the app theme composable under its R8 name (xl.j.a), with an explicit composer: a restart
 * group around the theme whose scope recomposes through the theme's restart lambda (AppThemeLambda).
 */
public final class j {
    private static final int GROUP_KEY = 0x41707054;

    private j() {
    }

    public static void a(boolean darkTheme, boolean highContrast, boolean dynamicColor, Function2 content, Composer composer,
                         int changed, int defaults) {
        Composer restart = composer.startRestartGroup(GROUP_KEY);
        AppTheme.INSTANCE.AnyWriteTheme(darkTheme, highContrast, dynamicColor, content, restart, changed, defaults);
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AppThemeLambda(darkTheme, highContrast, dynamicColor, content, changed, defaults));
        }
    }
}
