/*
 * A view of a range of a parent list that shares the parent's elements and shifts indices by
 * offset.
 */
package com.syremex.keyboard.sdk.immutable;

import com.google.common.base.Preconditions;

public final class SubList<E extends Object> extends ImmutableList<E> {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList<E> parent;

    public SubList(ImmutableList immutableList, int i, int i2) {
        this.parent = immutableList;
        this.offset = i;
        this.length = i2;
    }

    @Override // com.syremex.keyboard.sdk.immutable.ImmutableCollection
    public final int endOffset() {
        // Offsets add up through the parent, so toArray's range copy lands on the right slots; for
        // example, parent start 0, offset 2 and length 3 give an end of 5.
        return this.parent.startOffset() + this.offset + this.length;
    }

    @Override // java.util.List
    public final E get(int i) {
        Preconditions.checkElementIndex(i, this.length);
        // Index i maps to parent index i + offset once it is checked against this view's length.
        return this.parent.get(i + this.offset);
    }

    @Override // com.syremex.keyboard.sdk.immutable.ImmutableCollection
    public final Object[] internalArray() {
        // The parent's backing array is exposed unchanged, so the range copy needs startOffset and
        // endOffset to be correct.
        return this.parent.internalArray();
    }

    @Override // com.syremex.keyboard.sdk.immutable.ImmutableList
    public final ImmutableList<E> subList(int i, int i2) {
        Preconditions.checkPositionIndexes(i, i2, this.length);
        int i3 = this.offset;
        // Delegates to the parent with shifted bounds, so a nested range points at the parent
        // directly instead of wrapping this view.
        return this.parent.subList(i + i3, i2 + i3);
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.length;
    }

    @Override // com.syremex.keyboard.sdk.immutable.ImmutableCollection
    public final int startOffset() {
        return this.parent.startOffset() + this.offset;
    }
}
