/*
 * Reruns ComposerTracing.AnyWriteContent for the captured ContextElement on the given Composer and
 * returns Unit. $$default is forwarded as it is. $$changed has its low bit forced on and is passed
 * through Logger2.updateChangedFlags.
 */
package com.syremex.keyboard.sdk.anywrite;

import com.syremex.keyboard.sdk.context.ContextElement;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.di.Logger2;
import com.syremex.keyboard.sdk.tracing.ComposerTracing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentForwardLambda extends Lambda implements Function2 {
    public final ContextElement $content;
    public final int $$changed;
    public final int $$default;

    public ContentForwardLambda(ContextElement contextElement, int i, int i2) {
        super(2);
        this.$content = contextElement;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are rebuilt from $$changed on every call, so repeated calls pass the same
        // value. Example: 0 | 1 = 1 goes into updateChangedFlags.
        int updateChangedFlags = Logger2.updateChangedFlags(this.$$changed | 1);
        int i = this.$$default;
        ContextElement contextElement = this.$content;
        ComposerTracing.AnyWriteContent(contextElement, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
