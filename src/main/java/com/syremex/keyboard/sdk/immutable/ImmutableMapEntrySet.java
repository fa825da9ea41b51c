/*
 * Set of a map's entries, backed by the map's flat key/value array and an entry count. Iteration
 * and copying go through an ImmutableMapEntryList that is cached in asList on first use.
 * Membership checks ask the map itself.
 */
package com.syremex.keyboard.sdk.immutable;

import com.google.common.collect.ImmutableMap;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet<K extends Object, V extends Object> extends ImmutableSet<Map.Entry<K, V>> {
    public final transient Object[] entries;
    public final transient ImmutableMap map;
    public final transient int size;

    public ImmutableMapEntrySet(ImmutableMap immutableMap, Object[] objArr, int i) {
        this.map = immutableMap;
        this.entries = objArr;
        this.size = i;
    }

    @Override // com.syremex.keyboard.sdk.immutable.ImmutableCollection
    public final int copyInto(Object[] objArr) {
        // The list view is created lazily and stored in asList. There is no locking, so concurrent
        // first calls may each build an equivalent view.
        ImmutableList Immutable = this.asList;
        if (Immutable == null) {
            Immutable = new ImmutableMapEntryList(this);
            this.asList = Immutable;
        }
        return Immutable.copyInto(objArr);
    }

    @Override // java.util.Collection, java.util.AbstractCollection
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only when its value is non-null and equals the map's value for that
            // key.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Collection, java.util.Set, java.lang.Iterable
    public final Iterator<Map.Entry<K, V>> iterator() {
        // Uses the same lazily cached list view as copyInto, so iteration order follows the flat
        // array.
        ImmutableList Immutable = this.asList;
        if (Immutable == null) {
            Immutable = new ImmutableMapEntryList(this);
            this.asList = Immutable;
        }
        return Immutable.listIterator(0);
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        return this.size;
    }
}
