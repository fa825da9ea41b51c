/*
 * Packages the arguments of bf.g.updateDialog into a two-argument Compose function. invoke takes
 * the Composer and a changed value, calls updateDialog with the stored force-update flag, both
 * callbacks and the two flag words, then returns Unit.
 */
package com.syremex.keyboard.sdk.textpref;

import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.di.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateDialogLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final boolean $isForceUpdate;
    public final Function0 $onDismiss;
    public final Function0 $onConfirm;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Argument order matters: the first Function0 becomes $onDismiss and the second $onConfirm,
     * and they reach updateDialog in that order.
     */
    public UpdateDialogLambda(boolean $isForceUpdate, Function0 function0, Function0 function02, int changedFlags, int defaultFlags) {
        super(2);
        this.$isForceUpdate = $isForceUpdate;
        this.$onDismiss = function0;
        this.$onConfirm = function02;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // Recomposes the update dialog with the captured arguments
    @Override
    public final Object invoke(Object composer, Object changed) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composerArg = (Composer) composer;
        ((Number) changed).intValue();
        // The lowest bit is always set on changedFlags before changedFlags; defaultFlags pass through
        // unchanged.
        com.syremex.keyboard.sdk.bf.g.updateDialog(this.$isForceUpdate, this.$onDismiss, this.$onConfirm, composerArg, Logger2.changedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
