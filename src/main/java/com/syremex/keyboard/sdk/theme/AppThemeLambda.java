/*
 * Captures the arguments of one AppTheme.AnyWriteTheme call, so Compose can run it again later as
 * a two-argument function taking a Composer and an int. Each invocation repeats that call with the
 * same theme flags and content. The changed flags are adjusted on the way, and the default flags
 * are passed on as captured.
 */
package com.syremex.keyboard.sdk.theme;

import kotlin.jvm.internal.Lambda;
import com.syremex.keyboard.sdk.di.Logger2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppThemeLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final Function2 $content;
    public final boolean $darkTheme;
    public final boolean $dynamicColor;
    public final boolean $highContrast;
    public final int $$changed$1;

    public AppThemeLambda(boolean darkTheme, boolean highContrast, boolean dynamicColor, Function2 content, int changed, int defaultFlags) {
        super(2);
        this.$darkTheme = darkTheme;
        this.$highContrast = highContrast;
        this.$dynamicColor = dynamicColor;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed$1 = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        AppTheme.INSTANCE.AnyWriteTheme(this.$darkTheme, this.$highContrast, this.$dynamicColor, this.$content, composer, Logger2.changedFlags(this.$$changed | 1), this.$$changed$1);
        return Unit.INSTANCE;
    }
}
