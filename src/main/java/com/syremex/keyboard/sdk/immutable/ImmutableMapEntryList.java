/*
 * Shows the entry set's flat key/value array as a list of immutable map entries, creating a new
 * entry object on each get.
 */
package com.syremex.keyboard.sdk.immutable;

import com.google.common.base.Preconditions;

import java.util.AbstractMap;
import java.util.Map;

public final class ImmutableMapEntryList<K extends Object, V extends Object> extends ImmutableList<Map.Entry<K, V>> {
    public final ImmutableMapEntrySet<K, V> entrySet;

    public ImmutableMapEntryList(ImmutableMapEntrySet<K, V> immutableMapEntrySet) {
        this.entrySet = immutableMapEntrySet;
    }

    @Override // java.util.List
    public final Map.Entry<K, V> get(int i) {
        ImmutableMapEntrySet<K, V> immutableMapEntrySet = this.entrySet;
        Preconditions.checkElementIndex(i, immutableMapEntrySet.size);
        // The key sits at slot 2*i and its value right after it; for example, entry 0 reads slots
        // 0 and 1. A null slot throws.
        int i2 = i + i;
        Object obj = immutableMapEntrySet.entries[i2];
        obj.getClass();
        Object obj2 = immutableMapEntrySet.entries[i2 + 1];
        obj2.getClass();
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.entrySet.size;
    }
}
