/*
 * List iterator whose bounds are fixed when it is created from the list's size, and whose elements
 * are read by index through the list's get.
 */
package com.syremex.keyboard.sdk.immutable;

public final class ImmutableListIterator<E extends Object> extends IndexedListIterator<E> {
    public final ImmutableList<E> list;

    public ImmutableListIterator(ImmutableList immutableList, int i) {
        super(immutableList.size(), i);
        this.list = immutableList;
    }

    @Override // com.syremex.keyboard.sdk.immutable.IndexedListIterator
    public final E get(int i) {
        return this.list.get(i);
    }
}
