/*
 * A grid item that takes a given number of spans, kept in a mutable field set at construction and
 * through setSize. Equality and hash depend only on that count, so Empty(2) equals any other
 * Empty(2).
 */
package com.syremex.keyboard.sdk.decoration;


public final class Empty extends SizedItem {
    public int size;

    public Empty(int size) {
        this.size = size;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void setSize(int i) {
        this.size = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Empty)) {
            return false;
        }
        Empty empty = (Empty) obj;
        int i = this.size;
        return i == empty.size;
    }

    public final int hashCode() {
        return Integer.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return "Empty(size=" + this.size + ")";
    }
}
