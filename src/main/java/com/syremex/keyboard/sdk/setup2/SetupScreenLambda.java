/*
 * Captures the arguments of one ColorMath.setupScreen call, so that invoking it with a Composer
 * repeats that call with the same modifier, toolbar flag and two callbacks. The constructor stores
 * them in final fields that never change afterwards.
 */
package com.syremex.keyboard.sdk.setup2;

import com.syremex.keyboard.sdk.en.ColorMath;
import androidx.compose.ui.Modifier;
import com.syremex.keyboard.sdk.di.Logger2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SetupScreenLambda extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onBack;
    public final Function0 $onContinue;
    public final boolean $showToolbar;
    public final int $$changed;

    public SetupScreenLambda(Modifier contextElement, boolean z, Function0 function0, Function0 function02, int i) {
        super(2);
        this.$modifier = contextElement;
        this.$showToolbar = z;
        this.$onBack = function0;
        this.$onContinue = function02;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // $$changed is passed with its lowest bit forced on before going through
        // Logger2.changedFlags; for example a stored 6 becomes 7, while a stored 7 stays 7.
        ColorMath.setupScreen(this.$modifier, this.$showToolbar, this.$onBack, this.$onContinue, composer, Logger2.changedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
