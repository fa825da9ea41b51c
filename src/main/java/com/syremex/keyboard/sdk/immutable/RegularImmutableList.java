/*
 * Read-only list over the first size slots of an array. It exposes that array so toArray and
 * sublists can copy ranges directly.
 */
package com.syremex.keyboard.sdk.immutable;

import com.google.common.base.Preconditions;

public final class RegularImmutableList<E extends Object> extends ImmutableList<E> {
    /**
     * Shared empty instance, returned by subList for empty ranges and backing the shared empty
     * iterator.
     */
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
    public final transient Object[] array;
    public final transient int size;

    public RegularImmutableList(int i, Object[] objArr) {
        this.array = objArr;
        this.size = i;
    }

    @Override // com.syremex.keyboard.sdk.immutable.ImmutableList, com.syremex.keyboard.sdk.immutable.ImmutableCollection
    public final int copyInto(Object[] objArr) {
        Object[] objArr2 = this.array;
        int i = this.size;
        // Copies slots 0..size-1 in one call, so the target needs at least size slots.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override // com.syremex.keyboard.sdk.immutable.ImmutableCollection
    public final int endOffset() {
        return this.size;
    }

    @Override // java.util.List
    public final E get(int i) {
        Preconditions.checkElementIndex(i, this.size);
        E e = (E) this.array[i];
        // A null slot is rejected with NullPointerException.
        e.getClass();
        return e;
    }

    @Override // com.syremex.keyboard.sdk.immutable.ImmutableCollection
    public final Object[] internalArray() {
        // Returns the backing array itself, not a copy.
        return this.array;
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.size;
    }

    @Override // com.syremex.keyboard.sdk.immutable.ImmutableCollection
    public final int startOffset() {
        return 0;
    }
}
