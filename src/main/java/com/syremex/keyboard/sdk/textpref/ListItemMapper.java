/*
 * Turns a one-argument mapper and a captured List into a function from an index to the mapped
 * element. invoke(Object) unboxes the index, and invoke(int) fetches the element with get and
 * applies the mapper, the same way for every variant.
 */
package com.syremex.keyboard.sdk.textpref;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Maps an index to the mapper's result for the list element at that index
public final class ListItemMapper extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int variant;
    public final Function1 $mapper;
    public final List $items;

    public ListItemMapper(Function1 $mapper, List $items, int variant) {
        super(1);
        this.variant = variant;
        this.$mapper = $mapper;
        // The list is kept by reference, not copied, so invoke sees its contents at call time.
        this.$items = $items;
    }

    /**
     * Example: items [10, 20] with index 0 give mapper(10). An out-of-range index throws from
     * List.get before the mapper runs.
     */
    public final Object invoke(int index) {
        int variant = this.variant;
        Function1 mapper = this.$mapper;
        List items = this.$items;
        switch (variant) {
            case 0:
                return mapper.invoke(items.get(index));
            case 1:
                return mapper.invoke(items.get(index));
            case 2:
                return mapper.invoke(items.get(index));
            default:
                return mapper.invoke(items.get(index));
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return invoke(((Number) obj).intValue());
            case 1:
                return invoke(((Number) obj).intValue());
            case 2:
                return invoke(((Number) obj).intValue());
            default:
                return invoke(((Number) obj).intValue());
        }
    }
}
