/*
 * Walks a protobuf ByteString by position; size is taken once at construction, and hasNext is true
 * while index is below it.
 */
package com.syremex.keyboard.sdk.proto;

public final class IndexedIterator extends IteratorBase {
    /**
     * Not advanced in this class; for an empty ByteString, hasNext is false from the start.
     */
    public int index = 0;
    public final int size;
    public final com.google.protobuf.ByteString source;

    public IndexedIterator(com.google.protobuf.ByteString hashList) {
        this.source = hashList;
        this.size = hashList.size();
    }

    @Override
    public final boolean hasNext() {
        if (this.index < this.size) {
            return true;
        }
        return false;
    }
}
