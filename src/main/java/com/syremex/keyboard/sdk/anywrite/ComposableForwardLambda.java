/*
 * Reruns ServiceLoaderUtil.composableContent with the arguments captured at construction, on
 * whatever Composer invoke receives, and returns Unit. The flags passed on are built from the
 * captured $$changed rather than from the invoke argument. $$default is forwarded unchanged.
 */
package com.syremex.keyboard.sdk.anywrite;

import com.syremex.keyboard.sdk.context.ContextElement;
import kotlin.jvm.internal.Lambda;
import com.syremex.keyboard.sdk.proto.ServiceLoaderUtil;
import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.di.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableForwardLambda extends Lambda implements Function2 {
    public final int $collectorLocationState;
    public final ContextElement $content;
    public final Function2 $block;
    public final int $$changed;
    public final int $$default;

    /**
     * The constructor order differs from the field order. i, i2 and i3 go to
     * $collectorLocationState, $$changed and $$default, followed by the content and the block.
     */
    public ComposableForwardLambda(int i, int i2, int i3, ContextElement contextElement, Function2 function2) {
        super(2);
        this.$collectorLocationState = i;
        this.$content = contextElement;
        this.$block = function2;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int i2 = this.$collectorLocationState;
        int i3 = this.$$changed;
        Function2 function2 = this.$block;
        // ORing 1 into $$changed sets its lowest bit before updateChangedFlags. For example, 6
        // becomes 7, and 7 stays 7.
        ServiceLoaderUtil.composableContent(i2, this.$content, function2, composer, Logger2.updateChangedFlags(i3 | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
