/*
 * Read-only random-access list whose subclasses only need get and size; iteration, search,
 * equality, hashing and sublists are all built on those two. Iterators read through get by index.
 * subList returns this list, the shared empty list, or a SubList view that shares the same
 * elements.
 */
package com.syremex.keyboard.sdk.immutable;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList<E extends Object> extends ImmutableCollection<E> implements List<E>, RandomAccess {
    /**
     * A single shared iterator is returned for every empty list, so iterating an empty list
     * allocates nothing.
     */
    public static final ImmutableListIterator<Object> EMPTY_LIST_ITERATOR = new ImmutableListIterator<>(RegularImmutableList.EMPTY, 0);

    public ImmutableList() {
    }

    @Override
    public final void add(int i, E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyInto(Object[] objArr) {
        // Generic copy by index. The target must have at least size() slots, and the count written
        // is returned.
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override // com.syremex.keyboard.sdk.immutable.ImmutableCollection, java.util.Collection, java.util.AbstractCollection
    public final boolean contains(Object obj) {
        // Because indexOf never finds null, contains(null) is always false.
        return indexOf(obj) >= 0;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof List)) {
                return false;
            }
            List list = (List) obj;
            int size = size();
            if (size != list.size()) {
                return false;
            }
            // Random-access lists are compared by index; any other list is walked with two
            // iterators in step.
            if (list instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    Object obj2 = get(i);
                    Object obj3 = list.get(i);
                    // Elements match when they are identical or equal; a null against a non-null
                    // value is a mismatch.
                    if (obj2 != obj3 && (obj2 == null || !obj2.equals(obj3))) {
                        return false;
                    }
                }
            } else {
                IndexedListIterator<Object> indexedListIterator = listIterator(0);
                Iterator it = list.iterator();
                while (indexedListIterator.hasNext()) {
                    if (!it.hasNext()) {
                        return false;
                    }
                    Object next = indexedListIterator.next();
                    Object next2 = it.next();
                    if (next != next2 && (next == null || !next.equals(next2))) {
                        return false;
                    }
                }
                // The sizes already matched, so this only catches an iterator that yields more
                // elements than its list's size.
                if (!it.hasNext()) {
                    return true;
                }
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        int size = size();
        int iHashCode = 1;
        for (int i = 0; i < size; i++) {
            // Same formula as List.hashCode; for example, elements with hashes 2 and 3 give (31 +
            // 2) * 31 + 3 = 1026.
            iHashCode = iHashCode * 31 + get(i).hashCode();
        }
        return iHashCode;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        // Null is never searched for and always gives -1.
        if (obj == null) {
            return -1;
        }
        int size = size();
        int i = 0;
        while (true) {
            if (i < size) {
                // Stops at the first match. When the index reaches size, the loop ends with -1.
                if (obj.equals(get(i))) {
                    break;
                }
                i++;
            } else {
                i = -1;
                break;
            }
        }
        return i;
    }

    @Override // java.util.Collection, java.util.List, java.lang.Iterable
    public final Iterator<E> iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the highest matching index wins.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public ImmutableList subList(int i, int i2) {
        // Requires 0 <= i <= i2 <= size(); otherwise an IndexOutOfBoundsException is thrown.
        Preconditions.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        // A full range returns this list and an empty range returns the shared empty list. For
        // example, on size 5, subList(1, 4) builds a SubList with offset 1 and length 3.
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubList(this, i, i3);
    }

    @Override // java.util.List
    public final ImmutableListIterator listIterator(int i) {
        int size = size();
        // The check runs only when the index is out of range, and there it throws.
        if (i < 0 || i > size) {
            Preconditions.checkPositionIndex(i, size, "index");
        }
        // A non-empty list gets a fresh iterator positioned at i.
        if (!isEmpty()) {
            return new ImmutableListIterator(this, i);
        }
        return EMPTY_LIST_ITERATOR;
    }

    @Override
    public final E remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final E set(int i, E e) {
        throw new UnsupportedOperationException();
    }
}
