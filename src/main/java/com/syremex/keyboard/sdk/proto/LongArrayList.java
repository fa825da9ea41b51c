/*
 * Growable list of primitive longs backed by an array plus a separate size, so the array length is
 * capacity and only the first size slots count. Reads box values on the way out and writes unbox
 * them on the way in. Every write first calls ensureMutable. Writes other than addLong also bump
 * modCount. The shared EMPTY list is created with isMutable false and a zero-length array. A full
 * array grows to size*3/2+1.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.compose.ComposeHelpers;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends MutableList implements ExtendedValueList, FieldMarker, RandomAccess {
    /**
     * Shared by every owner that has no values yet, so callers must copy it before adding to it.
     */
    public static final LongArrayList EMPTY = new LongArrayList(new long[0], 0, false);
    public long[] values;
    public int size;

    public LongArrayList(long[] values, int size, boolean isMutable) {
        super(isMutable);
        this.values = values;
        this.size = size;
    }

    /**
     * Valid indices run from 0 to size-1; slots past size in the array are spare capacity and are
     * rejected.
     */
    public final void checkIndex(int k) {
        if (k < 0 || k >= this.size) {
            throw new IndexOutOfBoundsException(ComposeHelpers.concatStrIntStrInt("Index:", k, ", Size:", this.size));
        }
    }

    @Override
    public final ValueList mutableCopyWithCapacity(int capacity) {
        // Arrays.copyOf pads the extra capacity with zeros, so a capacity below size would cut off
        // live values and is refused.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new LongArrayList(Arrays.copyOf(this.values, capacity), this.size, true);
    }

    @Override
    public final void add(int index, Object obj) {
        long value = ((Long) obj).longValue();
        ensureMutable();
        // Unlike checkIndex, index equal to size is allowed here and means appending.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(ComposeHelpers.concatStrIntStrInt("Index:", index, ", Size:", this.size));
        }
        long[] array = this.values;
        // With room to spare, the tail moves right by one in place to open the slot.
        if (this.size < array.length) {
            System.arraycopy(array, index, array, index + 1, this.size - index);
        } else {
            // Full: grow by half plus one and leave a gap at index.
            long[] grown = new long[((this.size * 3) / 2) + 1];
            System.arraycopy(array, 0, grown, 0, index);
            System.arraycopy(this.values, index, grown, index + 1, this.size - index);
            this.values = grown;
        }
        this.values[index] = value;
        this.size++;
        modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        addLong(((Long) obj).longValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = ProtoUtil.UTF_8;
        collection.getClass();
        // Other collections take the element-by-element path of the superclass; only another
        // LongArrayList gets the bulk array copy.
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        LongArrayList other = (LongArrayList) collection;
        int otherSize = other.size;
        // Adding an empty list changes nothing and returns false, as Collection.addAll requires.
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Checks that the combined size fits in an int before adding, so the sum cannot wrap to a
        // negative number.
        if (Integer.MAX_VALUE - currentSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + otherSize;
        long[] array = this.values;
        // This path grows to exactly the combined size, leaving no spare capacity.
        if (newSize > array.length) {
            this.values = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(other.values, 0, this.values, this.size, other.size);
        this.size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality with any other kind of list is left to the superclass.
        if (!(obj instanceof LongArrayList)) {
            return super.equals(obj);
        }
        LongArrayList other = (LongArrayList) obj;
        // Only the first size slots are compared, so two lists with equal contents but different
        // capacities are equal.
        if (this.size != other.size) {
            return false;
        }
        long[] otherValues = other.values;
        for (int i = 0; i < this.size; i++) {
            if (this.values[i] != otherValues[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return Long.valueOf(this.values[index]);
    }

    public final void addLong(long value) {
        ensureMutable();
        int currentSize = this.size;
        long[] array = this.values;
        // Growth works as in add(int, Object), without the gap because the value always goes at
        // the end.
        if (currentSize == array.length) {
            // Full: grow by half plus one.
            long[] grown = new long[((currentSize * 3) / 2) + 1];
            System.arraycopy(array, 0, grown, 0, currentSize);
            this.values = grown;
        }
        long[] target = this.values;
        int index = this.size;
        this.size = index + 1;
        target[index] = value;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Combines each value with the usual 31-multiplier rolling hash, so lists that are equal
        // under equals hash alike.
        for (int i = 0; i < this.size; i++) {
            result = (result * 31) + ProtoUtil.hashLong(this.values[i]);
        }
        return result;
    }

    @Override
    public final int indexOf(Object obj) {
        // A non-Long argument, including an Integer with the same numeric value, is never found.
        if (!(obj instanceof Long)) {
            return -1;
        }
        long longValue = ((Long) obj).longValue();
        int currentSize = this.size;
        for (int i = 0; i < currentSize; i++) {
            if (this.values[i] == longValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int k) {
        ensureMutable();
        checkIndex(k);
        long[] array = this.values;
        long removed = array[k];
        int currentSize = this.size;
        // Removing the last element needs no shift; otherwise the tail moves left over the removed
        // slot.
        if (k < currentSize - 1) {
            System.arraycopy(array, k + 1, array, k, (currentSize - k) - 1);
        }
        this.size--;
        modCount++;
        return Long.valueOf(removed);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        long[] array = this.values;
        // Example: size 6, range 1 to 3 moves slots 3 to 5 down to 1 to 3, and size becomes 4;
        // toIndex itself is excluded.
        System.arraycopy(array, toIndex, array, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        modCount++;
    }

    @Override
    public final Object set(int k, Object obj) {
        // Replaces in place without changing size or modCount and returns the old value boxed.
        long longValue = ((Long) obj).longValue();
        ensureMutable();
        checkIndex(k);
        long[] array = this.values;
        long previous = array[k];
        array[k] = longValue;
        return Long.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
