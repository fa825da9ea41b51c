/*
 * Set of a map's keys. Iteration and copying use a list of the keys, while membership and size ask
 * the map.
 */
package com.syremex.keyboard.sdk.immutable;

import com.google.common.collect.ImmutableMap;

import java.util.Iterator;

public final class ImmutableMapKeySet<K extends Object, V extends Object> extends ImmutableSet<K> {
    public final transient ImmutableList<K> keyList;
    public final transient ImmutableMap map;

    public ImmutableMapKeySet(ImmutableMap immutableMap, AlternatingKeyList alternatingKeyList) {
        this.map = immutableMap;
        this.keyList = alternatingKeyList;
    }

    @Override // com.syremex.keyboard.sdk.immutable.ImmutableCollection
    public final int copyInto(Object[] objArr) {
        return this.keyList.copyInto(objArr);
    }

    @Override // java.util.Collection, java.util.AbstractCollection
    public final boolean contains(Object obj) {
        // A key counts as present only if the map returns a non-null value for it.
        return this.map.get(obj) != null;
    }

    @Override // java.util.Collection, java.util.Set, java.lang.Iterable
    public final Iterator<K> iterator() {
        return this.keyList.listIterator(0);
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        // The size comes from the map, not from keyList, so the two must agree.
        return this.map.size();
    }
}
