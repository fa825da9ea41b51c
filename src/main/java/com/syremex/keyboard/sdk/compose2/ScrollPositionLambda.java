/*
 * Measure function that lays out a single child at its measured size. The exception is lookahead,
 * where the predicate applied to the registry's current state decides whether the child reports
 * its size or zero.
 */
package com.syremex.keyboard.sdk.compose2;

import com.syremex.keyboard.sdk.anim.NavRegistry;
import com.syremex.keyboard.sdk.functions.ThreeArgFunction;
import kotlin.jvm.internal.Lambda;
import com.syremex.keyboard.sdk.layout.MeasureScope2;
import com.syremex.keyboard.sdk.layout.MeasureTarget;
import com.syremex.keyboard.sdk.layout.PlacedItem;
import com.syremex.keyboard.sdk.unit.IntSizes;
import com.syremex.keyboard.sdk.unit.SizeBounds;
import com.syremex.keyboard.sdk.util.PackingUtils;

import kotlin.jvm.functions.Function1;

public final class ScrollPositionLambda extends Lambda implements ThreeArgFunction {
    public final Function1 predicate;
    public final NavRegistry registry;

    public ScrollPositionLambda(Function1 function1, NavRegistry navRegistry) {
        super(3);
        this.predicate = function1;
        this.registry = navRegistry;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        MeasureScope2 measureScope2 = (MeasureScope2) p0;
        // The bounds value goes straight to measure. The child is measured in both passes, and the
        // result is handed to PlacementLambda whatever size is reported.
        PlacedItem placed = ((MeasureTarget) p1).measure(((SizeBounds) p2).value);
        // during lookahead a state rejected by the predicate takes no space
        long size = measureScope2.isLookahead() ? ((Boolean) this.predicate.invoke(this.registry.getState())).booleanValue() ? PackingUtils.pack(placed.width, placed.height) : 0L : PackingUtils.pack(placed.width, placed.height);
        // Width is read back from the upper 32 bits of the packed size and height through
        // IntSizes.height.
        return MeasureScope2.layout(measureScope2, (int) (size >> 32), IntSizes.height(size), new PlacementLambda(placed, 1));
    }
}
