/*
 * Chains two iterators, yielding everything from first before anything from second, and wraps each
 * element in a StringValue; first must yield Integer values, which become decimal strings, and
 * second must yield Strings.
 */
package com.syremex.keyboard.sdk.proto;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatenatedIterator
implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public ConcatenatedIterator(Iterator iterator, Iterator iterator2) {
        this.first = iterator;
        this.second = iterator2;
    }

    @Override
    public boolean hasNext() {
        if (this.first.hasNext()) {
            return true;
        }
        return this.second.hasNext();
    }

    @Override
    public Object next() {
        Iterator<Integer> object = this.first;
        if (object.hasNext()) {
            return new StringValue(String.valueOf((int)((Integer)object.next())));
        }
        if (this.second.hasNext()) {
            return new StringValue((String)this.second.next());
        }
        // Reached only when both sources are exhausted, as the Iterator contract requires.
        throw new NoSuchElementException();
    }
}
