/*
 * A cursor over indices 0 to size-1 that reads elements through an abstract get, so any indexed
 * source can be walked forward and backward. The size is fixed when the iterator is built.
 */
package com.syremex.keyboard.sdk.immutable;

import com.google.common.collect.UnmodifiableListIterator;
import com.google.common.base.Preconditions;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator<E extends Object> extends UnmodifiableListIterator<E> {
    public final int size;

    /**
     * Index of the element that next() returns; previous() returns the element at position-1.
     */
    public int position;

    public IndexedListIterator(int i, int i2) {
        super();
        // The start must lie in 0..size; otherwise checkPositionIndex throws.
        if (i2 < 0 || i2 > i) {
            Preconditions.checkPositionIndex(i2, i, "index");
        }
        this.size = i;
        this.position = i2;
    }

    public abstract E get(int i);

    @Override // java.util.Iterator, java.util.ListIterator
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads first and then advances; for example, at position 2 next returns element 2 and
        // leaves position at 3.
        int i = this.position;
        this.position = i + 1;
        return get(i);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back before reading, so calling previous right after next returns the same
        // element.
        int i = this.position - 1;
        this.position = i;
        return get(i);
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }
}
