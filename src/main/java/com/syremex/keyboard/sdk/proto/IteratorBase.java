/*
 * Supplies next() and a refusing remove() for an iterator that must be an IndexedIterator.
 */
package com.syremex.keyboard.sdk.proto;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IteratorBase implements Iterator {
    @Override // java.util.Iterator
    public final Object next() {
        // Reads the index, throws once it reaches size, then advances and returns the byte at the
        // old index; other subclasses fail the cast.
        int i = ((IndexedIterator) this).index;
        IndexedIterator indexedIterator = (IndexedIterator) this;
        if (i >= indexedIterator.size) {
            throw new NoSuchElementException();
        }
        indexedIterator.index++;
        return indexedIterator.source.byteAt(i);
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
