/*
 * Reruns Logger2.contentSize with the captured ContextElement, width and height on the Composer it
 * is given, and returns Unit. $$changed gets its low bit set and goes through
 * Logger2.updateChangedFlags. $$changed1 is passed unchanged as the final argument.
 */
package com.syremex.keyboard.sdk.anywrite;

import com.syremex.keyboard.sdk.context.ContextElement;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.di.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSizeForwardLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final ContextElement $content;
    public final int $height;
    public final int $width;

    /**
     * The arguments are the content, the width, the height, and then the two flag words.
     */
    public ContentSizeForwardLambda(ContextElement contextElement, int i, int i2, int i3, int i4) {
        super(2);
        this.$content = contextElement;
        this.$width = i;
        this.$height = i2;
        this.$$changed = i3;
        this.$$changed1 = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Example: a $$changed of 4 gives 4 | 1 = 5 before updateChangedFlags is applied.
        int updateChangedFlags = Logger2.updateChangedFlags(this.$$changed | 1);
        ContextElement contextElement = this.$content;
        int i = this.$width;
        int i2 = this.$height;
        Logger2.contentSize(contextElement, i, i2, composer, updateChangedFlags, this.$$changed1);
        return Unit.INSTANCE;
    }
}
