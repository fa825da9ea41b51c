/*
 * Base class for read-only collections. Every mutating method throws
 * UnsupportedOperationException, and subclasses supply contains, size and copyInto. toArray is
 * built on copyInto, with a fast path that copies a range of a backing array when a subclass
 * exposes one through internalArray, startOffset and endOffset.
 */
package com.syremex.keyboard.sdk.immutable;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ImmutableCollection<E extends Object> extends AbstractCollection<E> implements Serializable {
    public static final Object[] EMPTY_ARRAY;

    static {
        Object[] objArr = new Object[0];
        EMPTY_ARRAY = objArr;
    }

    public ImmutableCollection() {
    }

    @Override // java.util.Collection, java.util.AbstractCollection
    public abstract boolean contains(Object obj);

    @Override // java.util.Collection, java.util.AbstractCollection
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.AbstractCollection
    public final boolean addAll(Collection<? extends E> c) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.AbstractCollection
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    int endOffset() {
        throw new UnsupportedOperationException();
    }

    abstract int copyInto(Object[] objArr);

    /**
     * Null means there is no backing array. A subclass that returns one must also override
     * startOffset and endOffset, which throw here.
     */
    Object[] internalArray() {
        return null;
    }

    @Override // java.util.Collection, java.util.AbstractCollection
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.AbstractCollection
    public final boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.AbstractCollection
    public final boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    int startOffset() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray() {
        // Passing the zero-length shared array makes toArray allocate a fresh array of exactly
        // size() elements.
        return toArray(EMPTY_ARRAY);
    }

    @Override // java.util.Collection, java.util.AbstractCollection
    public final <T extends Object> T[] toArray(T[] tArr) {
        // Throws NullPointerException if the given array is null.
        tArr.getClass();
        int size = size();
        int length = tArr.length;
        if (length < size) {
            Object[] objArrInternalArray = internalArray();
            if (objArrInternalArray != null) {
                // Copies only the live range, typed to the argument's array class; for example, a
                // range with start 2 and end 5 yields 3 elements.
                return (T[]) Arrays.copyOfRange(objArrInternalArray, startOffset(), endOffset(), tArr.getClass());
            }
            if (length != 0) {
                // Shrinking to zero and then growing to size gives a fresh, all-null array of the
                // argument's component type.
                tArr = (T[]) Arrays.copyOf(tArr, 0);
            }
            tArr = (T[]) Arrays.copyOf(tArr, size);
        } else if (length > size) {
            // As the Collection contract requires, a null placed right after the last element
            // marks the end when the given array is larger.
            tArr[size] = null;
        }
        // Fills slots 0 to size-1 of the array.
        copyInto(tArr);
        return tArr;
    }
}
