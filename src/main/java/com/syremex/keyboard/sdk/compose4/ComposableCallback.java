/*
 * Captures a Painter with its description, modifier, alignment, content scale, alpha and color
 * filter, plus two flag integers, and replays them as a two-argument callback. Each invoke takes
 * the Composer from its first argument and forwards it, with every captured value, to
 * androidx.compose.foundation.a.c, then returns Unit.
 */
package com.syremex.keyboard.sdk.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.syremex.keyboard.sdk.context.Alignment;
import com.syremex.keyboard.sdk.context.ContextElement;
import com.syremex.keyboard.sdk.di.Logger2;
import kotlin.jvm.internal.Lambda;
import com.syremex.keyboard.sdk.graphics.ColorFilter;
import com.syremex.keyboard.sdk.layout.ContentScale;
import com.syremex.keyboard.sdk.painting.Painter;
import androidx.compose.runtime.Composer;

public final class ComposableCallback extends Lambda implements Function2 {
    public final Painter painter;
    public final String contentDescription;
    public final ContextElement modifier;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    /**
     * Forwarded on each invoke with its lowest bit forced on, after passing through
     * Logger2.changedFlags; for example, 4 becomes 5 before that call.
     */
    public final int changed;
    /**
     * Passed through unchanged on every invocation.
     */
    public final int defaults;

    public ComposableCallback(Painter painter, String contentDescription, ContextElement modifier,
            Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter,
            int changed, int defaults) {
        super(2);
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number, or a ClassCastException
        // is thrown before the forwarded call.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // All fields are final, so every invocation forwards the same captured values.
        androidx.compose.foundation.a.c(this.painter, this.contentDescription, this.modifier, this.alignment, this.contentScale, this.alpha, this.colorFilter, composer, Logger2.changedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
