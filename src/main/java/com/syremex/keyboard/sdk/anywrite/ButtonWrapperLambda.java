/*
 * Captures every argument of a button call and replays it. Invoking the lambda forwards the stored
 * values and the given composer to CertificateCleaner.FilledButton when classId is 0, or to
 * TextButton otherwise. The Function2 entry unboxes its two arguments and returns Unit. The flags
 * passed on come from the stored $changedFlags, not from the int argument of the call.
 */
package com.syremex.keyboard.sdk.anywrite;

import com.syremex.keyboard.sdk.di.n0;
import com.syremex.keyboard.sdk.l0.a1;
import com.syremex.keyboard.sdk.proto.CertificateCleaner;
import com.syremex.keyboard.sdk.ui.a0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * All fields are fixed at construction and read on each invoke, so repeated calls replay identical
 * arguments.
 */
public final class ButtonWrapperLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int classId;
    public final a0 $colors;
    public final boolean $enabled;
    public final boolean $elevated;
    public final Function0 $onClick;
    public final int $changedFlags;
    public final a1 $shape;
    public final com.syremex.keyboard.sdk.jp.c $content;
    public final com.syremex.keyboard.sdk.n1.n $modifier;
    public final int $$changed;

    public ButtonWrapperLambda(Function0 onClick, com.syremex.keyboard.sdk.n1.n modifier, boolean z, boolean z2, a0 colors, a1 shape, com.syremex.keyboard.sdk.jp.c content, int i, int i2, int i3) {
        super(2);
        this.classId = i3;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$elevated = z2;
        this.$colors = colors;
        this.$shape = shape;
        this.$content = content;
        this.$changedFlags = i;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                invoke((com.syremex.keyboard.sdk.a1.k) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((com.syremex.keyboard.sdk.a1.k) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * $changedFlags | 1 sets the lowest bit before the value goes through n0.C0, so a stored 6 is
     * sent in as 7 and a stored 7 stays 7. $$changed is passed unchanged.
     */
    public final void invoke(com.syremex.keyboard.sdk.a1.k composer, int i) {
        switch (this.classId) {
            case 0:
                CertificateCleaner.FilledButton(this.$onClick, this.$modifier, this.$enabled, this.$elevated, this.$colors, this.$shape, this.$content, composer, n0.C0(this.$changedFlags | 1), this.$$changed);
                return;
            default:
                CertificateCleaner.TextButton(this.$onClick, this.$modifier, this.$enabled, this.$elevated, this.$colors, this.$shape, this.$content, composer, n0.C0(this.$changedFlags | 1), this.$$changed);
                return;
        }
    }
}
