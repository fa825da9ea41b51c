/*
 * Presents every other slot of a flat key/value array as a read-only list, starting at a fixed
 * offset: offset 0 yields the keys and offset 1 the values.
 */
package com.syremex.keyboard.sdk.immutable;

import com.google.common.base.Preconditions;

public final class AlternatingKeyList<K extends Object> extends ImmutableList<K> {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int size;

    public AlternatingKeyList(int i, int i2, Object[] objArr) {
        this.array = objArr;
        this.offset = i;
        this.size = i2;
    }

    @Override // java.util.List
    public final K get(int i) {
        Preconditions.checkElementIndex(i, this.size);
        // The slot is 2*i plus the offset; for example, offset 1 and i = 0 reads slot 1. The
        // getClass call throws if that slot is null.
        K k = (K) this.array[i + i + this.offset];
        k.getClass();
        return k;
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.size;
    }
}
