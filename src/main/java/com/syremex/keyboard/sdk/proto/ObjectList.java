/*
 * Extends List with byte-string appends, a plain list view, positional reads and a mutable copy.
 */
package com.syremex.keyboard.sdk.proto;

import java.util.List;

public interface ObjectList extends List {
    void addBytes(com.google.protobuf.ByteString value);

    List asList();

    Object getAt(int i);

    ObjectList mutableCopy();
}
