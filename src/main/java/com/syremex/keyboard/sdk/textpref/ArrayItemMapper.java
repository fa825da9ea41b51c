/*
 * Turns a one-argument mapper and a captured array into a function from an index to the mapped
 * element. invoke(Object) unboxes the index and calls invoke(int), which reads the element and
 * applies the mapper. Every variant value, known or not, follows that same path.
 */
package com.syremex.keyboard.sdk.textpref;

import kotlin.jvm.functions.Function1;

// Maps an index to the mapper's result for the array element at that index
public final class ArrayItemMapper extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int variant;
    public final Function1 $mapper;
    public final Object[] $items;

    public ArrayItemMapper(Function1 $mapper, Object[] $items, int variant) {
        super(1);
        this.variant = variant;
        this.$mapper = $mapper;
        this.$items = $items;
    }

    /**
     * Example: items {"a","b"} with index 1 give mapper("b"). An index outside 0 to length-1
     * throws ArrayIndexOutOfBoundsException before the mapper runs.
     */
    public final Object invoke(int index) {
        int variant = this.variant;
        Function1 mapper = this.$mapper;
        Object[] items = this.$items;
        switch (variant) {
            case 0:
                return mapper.invoke(items[index]);
            case 1:
                return mapper.invoke(items[index]);
            case 2:
                return mapper.invoke(items[index]);
            case 3:
                return mapper.invoke(items[index]);
            default:
                return mapper.invoke(items[index]);
        }
    }

    /**
     * The argument must be a Number, so a Long 5 becomes index 5. Null throws
     * NullPointerException, and a non-Number throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return invoke(((Number) obj).intValue());
            case 1:
                return invoke(((Number) obj).intValue());
            case 2:
                return invoke(((Number) obj).intValue());
            case 3:
                return invoke(((Number) obj).intValue());
            default:
                return invoke(((Number) obj).intValue());
        }
    }
}
