/*
 * Growable list of primitive ints backed by an array whose length can exceed size, so slots past
 * size are spare capacity. Boxed Integers pass in and out through the List methods, while
 * appendInt adds without boxing. Mutating methods call ensureIsMutable first, and indexes are
 * checked against size, not against the array length.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.text.Strings;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends MutableList implements IntList, FieldMarker, RandomAccess
{
    /**
     * Shared instance with a zero-length array, built with false as the flag passed to
     * MutableList.
     */
    public static final IntArrayList EMPTY;
    public int[] values;
    public int size;
    
    public IntArrayList(final int[] values, final int size, final boolean b) {
        super(b);
        this.values = values;
        this.size = size;
    }
    
    @Override
    public final ValueList truncatedCopy(final int n) {
        // The new array length n must cover every stored element. The copy keeps size, gets n
        // slots and is built mutable.
        if (n < this.size) {
            throw new IllegalArgumentException();
        }
        return new IntArrayList(Arrays.copyOf(this.values, n), this.size, true);
    }
    
    public final void add(final int n, final Object o) {
        // Unboxing makes a null element throw NullPointerException before any state changes.
        final int intValue = (int)o;
        this.ensureIsMutable();
        // n may equal size, which appends at the end.
        if (n >= 0 && n <= this.size) {
            final int[] values = this.values;
            final int length = values.length;
            final int size = this.size;
            // When there is spare room, the tail shifts right by one inside the same array.
            if (size < length) {
                System.arraycopy(values, n, values, n + 1, size - n);
            }
            else {
                // grow by half and leave a gap at the insertion index
                final int[] values2 = new int[size * 3 / 2 + 1];
                // Elements before n keep their slots and the rest move one slot further on,
                // leaving slot n free. With size 4 the new array has 7 slots.
                System.arraycopy(values, 0, values2, 0, n);
                System.arraycopy(this.values, n, values2, n + 1, this.size - n);
                this.values = values2;
            }
            this.values[n] = intValue;
            ++this.size;
            ++this.modCount;
            return;
        }
        throw new IndexOutOfBoundsException(Strings.concatStrIntStrInt("Index:", n, ", Size:", this.size));
    }
    
    @Override
    public final boolean addAll(final Collection c) {
        this.ensureIsMutable();
        final Charset utf_8 = ProtoUtil.UTF_8;
        // getClass throws NullPointerException for a null collection.
        c.getClass();
        // Other collection types go through the inherited element-by-element addAll.
        if (!(c instanceof IntArrayList)) {
            return super.addAll(c);
        }
        final IntArrayList list = (IntArrayList)c;
        final int size = list.size;
        if (size == 0) {
            return false;
        }
        final int size2 = this.size;
        // Guards the int sum: if size2 + size would pass Integer.MAX_VALUE, the call fails instead
        // of wrapping to a negative size.
        if (Integer.MAX_VALUE - size2 < size) {
            throw new OutOfMemoryError();
        }
        final int n = size2 + size;
        final int[] values = this.values;
        // Grows to exactly the combined size, with no extra capacity.
        if (n > values.length) {
            this.values = Arrays.copyOf(values, n);
        }
        System.arraycopy(list.values, 0, this.values, this.size, list.size);
        this.size = n;
        ++this.modCount;
        return true;
    }
    
    public final boolean contains(final Object o) {
        return this.indexOf(o) != -1;
    }
    
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntArrayList)) {
            return super.equals(o);
        }
        final IntArrayList list = (IntArrayList)o;
        if (this.size != list.size) {
            return false;
        }
        final int[] values = list.values;
        // Only the first size slots are compared; spare capacity is ignored.
        for (int i = 0; i < this.size; ++i) {
            if (this.values[i] != values[i]) {
                return false;
            }
        }
        return true;
    }
    
    public final void appendInt(final int i) {
        this.ensureIsMutable();
        final int size = this.size;
        final int[] values = this.values;
        // When the array is full it grows to size * 3 / 2 + 1, so capacity 0 becomes 1 and 10
        // becomes 16.
        if (size == values.length) {
            final int[] values2 = new int[size * 3 / 2 + 1];
            System.arraycopy(values, 0, values2, 0, size);
            this.values = values2;
        }
        this.values[this.size++] = i;
    }
    
    public final Object get(final int n) {
        this.checkIndex(n);
        return this.values[n];
    }
    
    public final void checkIndex(final int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(Strings.concatStrIntStrInt("Index:", i, ", Size:", this.size));
        }
    }
    
    public final int hashCode() {
        // Follows the List.hashCode formula over the values, so [1, 2] gives (1 * 31 + 1) * 31 + 2
        // = 994.
        int n = 1;
        for (int i = 0; i < this.size; ++i) {
            n = n * 31 + this.values[i];
        }
        return n;
    }
    
    public final int indexOf(final Object o) {
        // Non-Integer arguments, including null, are never found.
        if (!(o instanceof Integer)) {
            return -1;
        }
        final int intValue = (int)o;
        for (int size = this.size, i = 0; i < size; ++i) {
            if (this.values[i] == intValue) {
                return i;
            }
        }
        return -1;
    }
    
    public final Object remove(final int i) {
        this.ensureIsMutable();
        this.checkIndex(i);
        final int n = this.values[i];
        final int size = this.size;
        // Removing the last element needs no shift; any other removal closes the gap by moving the
        // tail left.
        if (i < size - 1) {
            System.arraycopy(this.values, i + 1, this.values, i, size - i - 1);
        }
        --this.size;
        ++this.modCount;
        return n;
    }
    
    public final void removeRange(final int n, final int n2) {
        this.ensureIsMutable();
        if (n2 < n) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        final int[] values = this.values;
        // Moves the elements from n2 onward down to n, so removing [1, 3) from five values leaves
        // three.
        System.arraycopy(values, n2, values, n, this.size - n2);
        this.size -= n2 - n;
        ++this.modCount;
    }
    
    public final Object set(final int n, final Object o) {
        final int intValue = (int)o;
        this.ensureIsMutable();
        this.checkIndex(n);
        final int[] values = this.values;
        final int n2 = values[n];
        values[n] = intValue;
        return n2;
    }
    
    public final int size() {
        return this.size;
    }
    
    /**
     * Always reports true once appendInt's ensureIsMutable check passes.
     */
    public final boolean add(final Object o) {
        this.appendInt((int)o);
        return true;
    }
    
    static {
        EMPTY = new IntArrayList(new int[0], 0, false);
    }
}
