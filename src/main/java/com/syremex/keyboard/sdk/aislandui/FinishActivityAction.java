/*
 * Wraps a FlagResultDialogActivity in a no-argument Kotlin lambda whose invoke() finishes that
 * activity and returns Unit.INSTANCE. The kind field picks a branch, but each branch and each
 * nested case calls finish() once, so every kind value has the same effect.
 */
package com.syremex.keyboard.sdk.aislandui;

import android.app.Activity;

import co.tordara.android.featureValratra.flagResult.FlagResultDialogActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final int kind;
    public final FlagResultDialogActivity activity;

    public FinishActivityAction(FlagResultDialogActivity flagResultDialogActivity, int i)
    {
        // Arity 0 for Lambda, matching Function0's no-argument invoke.
        super(0);
        this.kind = i;
        this.activity = flagResultDialogActivity;
    }

    @Override
    public final Object invoke()
    {
        Activity activity = this.activity;
        int i = this.kind;
        // Whether kind is 0 or 5, exactly one finish() call runs before Unit is returned.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        activity.finish();
                        break;
                    default:
                        activity.finish();
                        break;
                }
                return Unit.INSTANCE;
            default:
                switch (i) {
                    case 0:
                        activity.finish();
                        break;
                    default:
                        activity.finish();
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
