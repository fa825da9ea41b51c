/*
 * Iterates over a StringValue's text, yielding each position either as its character or as its
 * index, wrapped in a new StringValue.
 */
package com.syremex.keyboard.sdk.proto;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharIterator implements Iterator {
    public final int kind;
    public final StringValue source;
    public int index;

    public CharIterator(StringValue stringValue, int i) {
        this.kind = i;
        this.source = stringValue;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.kind != 0) {
            StringValue stringValue = this.source;
            return this.index < stringValue.value.length();
        }
        StringValue stringValue2 = this.source;
        return this.index < stringValue2.value.length();
    }

    @Override
    public final Object next() {
        StringValue stringValue = this.source;
        // Kind 0 returns characters, so "ab" gives "a" then "b"; any other kind returns the index
        // as decimal text, giving "0" then "1". Once index reaches the length, both kinds throw
        // NoSuchElementException.
        if (this.kind == 0) {
            if (this.index < stringValue.value.length()) {
                int i = this.index;
                this.index = i + 1;
                return new StringValue(String.valueOf(stringValue.value.charAt(i)));
            }
        }
        if (this.index < stringValue.value.length()) {
            int i2 = this.index;
            this.index = 1 + i2;
            return new StringValue(String.valueOf(i2));
        }
        throw new NoSuchElementException();
    }
}
